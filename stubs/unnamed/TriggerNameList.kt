// Stand-in for kotlin's list builder as the open delegate's onPreMigrate uses it: the trigger
// names are added to a TriggerNameList, CollectionsUtil.toList builds the list, and its list
// iterator is a StringIterator.
package unnamed

class TriggerNameList(initialCapacity: Int) : ArrayList<String>(initialCapacity) {
    override fun listIterator(index: Int): MutableListIterator<String> = StringIterator(super.listIterator(index))
}

class StringIterator(iterator: MutableListIterator<String>) : MutableListIterator<String> by iterator

object CollectionsUtil {
    @JvmStatic
    fun toList(list: TriggerNameList): List<String> = list
}
