package app.color

/**
 * A named color space with a packed [ColorModel] and an id between -1 and 63.
 */
abstract class ColorSpace2(
    val name: String,
    val model: ColorModel,
    val id: Int
) {
    abstract fun getMinValue(index: Int): Float
    abstract fun getMaxValue(index: Int): Float

    abstract fun toPacked(r: Float, g: Float, b: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    abstract fun transformTo(
        r: Float, g: Float, b: Float, alpha: Float, destination: ColorSpace2,
    ): Long

    open val isWideGamut: Boolean
        get() = false

    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Construction fails with IllegalArgumentException for an empty name or an id outside
        // -1..63, so every instance holds a valid id.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * Two color spaces are equal if they have the same class, id, name and model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes are compared exactly, so a subclass instance never equals a parent-class
        // instance, even with the same id, name and model.
        if (other == null || javaClass != other.javaClass) return false

        val otherSpace = other as ColorSpace2

        if (id != otherSpace.id) return false
        if (name != otherSpace.name) return false
        return model == otherSpace.model
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal spaces hash alike.
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString() =
        "$name (id=$id, model=$model)"

}
