/*
 * Implements a single (Any?) -> Any? function whose behaviour is fixed by the id given at
 * construction, so one class can serve as many different lambdas. Each branch casts arg to the
 * type it expects, and a wrong type throws ClassCastException. The branches look up a serializer
 * for a KClass, forward to eight binding providers on SignifyApp, wrap a serializer taken from a
 * list, fill in the elements of a class descriptor for JSON element kinds, and render a map entry
 * as text.
 */
package serialization

import com.google.android.gms.internal.measurement.v4_2
import com.rensabex.SignifyApp
import com.rensabex.fragments.logbook.DependencyProvider
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Runs one of several function bodies that share this class, chosen by [id].
 */
class DispatchFunction(@JvmField val id: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any id outside 0 to 11, negatives included, falls through to the map-entry branch.
        return when (id) {
            0 -> {
                val kClass = arg as KClass<*>
                val serializer = v4_2.I(kClass)
                    ?: if (x8.b1_2.g(kClass)) PolymorphicSerializer(kClass as KClass<Any>) else null
                // A null serializer makes this branch return null through the safe call.
                serializer?.let { s4.d_2.n(it) }
            }
            1 -> SignifyApp.provideBinding1(arg as NoArgBindingDI<Any>)
            2 -> SignifyApp.provideBinding2(arg as NoArgBindingDI<Any>)
            3 -> SignifyApp.provideBinding3(arg as NoArgBindingDI<Any>)
            4 -> SignifyApp.provideBinding4(arg as NoArgBindingDI<Any>)
            5 -> SignifyApp.provideBinding5(arg as NoArgBindingDI<Any>)
            6 -> SignifyApp.provideBinding6(arg as NoArgBindingDI<Any>)
            7 -> SignifyApp.provideBinding7(arg as NoArgBindingDI<Any>)
            8 -> SignifyApp.provideBinding8(arg as NoArgBindingDI<Any>)
            9 -> {
                val elementSerializers = arg as List<*>
                // Branches 9 and 10 differ only in the second argument, 0 or 1, passed along with
                // the serializer taken from the list.
                x1.h_2(j7.j_2.g0(elementSerializers) as KSerializer<*>, 0)
            }
            10 -> {
                val argSerializers = arg as List<*>
                x1.h_2(j7.j_2.g0(argSerializers) as KSerializer<*>, 1)
            }
            11 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", v8.m_2(DependencyProvider(21)))
                builder.element("JsonNull", v8.m_2(DependencyProvider(22)))
                builder.element("JsonLiteral", v8.m_2(DependencyProvider(23)))
                builder.element("JsonObject", v8.m_2(DependencyProvider(24)))
                builder.element("JsonArray", v8.m_2(DependencyProvider(25)))
                // The builder is filled in place, so the branch yields Unit.
                Unit
            }
            else -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                z8.x_2.a(key, builder)
                // The key is written first, then a colon and the value's string form, giving text
                // shaped like key:value.
                builder.append(':').append(value).toString()
            }
        }
    }

}
