package app.data.errors

/**
 * An exception that lists the fields that are missing.
 */
public class MissingFieldsException(
    public val missingFields: List<*>,
    message: String?,
    cause: MissingFieldsException?,
) : FieldException(message, cause)
