package app.helpers

import app.schema.SchemaKey
import app.serialization.DescriptorAnnotation
import java.util.concurrent.ConcurrentHashMap

class DescriptorMapLookup {
    var registry: Any? = null

    // returns the value stored for this descriptor and key, or null
    fun lookup(descriptor: DescriptorAnnotation, key: SchemaKey): Any? {
        // registry must hold a ConcurrentHashMap keyed by descriptor; otherwise the cast throws,
        // and a null registry throws too.
        val map = (registry as ConcurrentHashMap<DescriptorAnnotation, Map<SchemaKey, Any>>)[descriptor]
        val value: Any? = map?.get(key)
        return value ?: return null
    }
}
