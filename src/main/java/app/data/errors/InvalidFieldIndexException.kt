package app.data.errors

/**
 * An exception that indicates an attempt to access a field by an invalid index.
 */
public open class InvalidFieldIndexException : FieldException {
    /**
     * Creates a new instance of the exception.
     *
     * @param message the message of the exception.
     */
    public constructor(message: String) : super(message)

    /**
     * Creates a new instance of the exception for an unknown field index.
     *
     * @param index the invalid index.
     */
    public constructor(index: Int) : super("An unknown field for index $index")

    /**
     * Unlike the Int-only constructor, the message here is taken as given and may be null.
     */
    public constructor(message: String?, index: Int) : super(message)
}
