// Stand-in for MaterialPopupMenu (com.github.zawadz88.materialpopupmenu, not served by any
// registry): the popupMenu { section { item { label; callback } } } builder and a menu that
// shows its items, section by section, in an android.widget.PopupMenu anchored to a view.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(sections.map { it.items.toList() })

    class SectionHolder {
        internal val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: String? = null
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(
    private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>
) {
    fun show(context: Context, anchor: View) {
        val menu = PopupMenu(context, anchor)
        val callbacks = mutableMapOf<Int, () -> Unit>()
        var id = 0
        sections.forEachIndexed { group, items ->
            items.forEach { item ->
                id++
                menu.menu.add(group, id, id, item.label ?: "")
                callbacks[id] = item.callback
            }
        }
        menu.setOnMenuItemClickListener { menuItem ->
            callbacks[menuItem.itemId]?.invoke()
            true
        }
        menu.show()
    }
}
