/*
 * Collects a class descriptor's elements into five parallel lists indexed by position; the name
 * set rejects repeated names so all lists stay aligned.
 */
package app.serial2

class ClassSerialDescriptorBuilder(public val serialName: String) {
    public var annotations: List<Annotation> = emptyList()

    public val elementNames = ArrayList<String>()
    public val elementNamesSet = HashSet<String>()
    public val elementDescriptors = ArrayList<Descriptor>()
    public val elementAnnotations = ArrayList<List<Annotation>>()
    public val elementOptionality = ArrayList<Boolean>()

    public fun addElement(elementName: String, descriptor: Descriptor) {
        // A duplicate name throws IllegalArgumentException before any list grows, so element i has
        // entries at index i in every list.
        require(elementNamesSet.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptionality.add(false)
    }
}
