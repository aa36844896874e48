package welratec.flion.models

/**
 * A settings row: the id the click handler switches on, its label and its icon.
 */
class DrawerItem(val itemId: Int, val label: String, val imageId: Int)
