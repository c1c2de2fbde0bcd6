/*
 * A SerializationException that also carries the names of the fields reported as missing.
 */
package serialization

import kotlinx.serialization.SerializationException

class MissingFieldsException
internal constructor(
    /**
     * Contains the missing fields.
     */
    val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)
