package welratec.flion.extra

object RenameLabelUtility {
    fun renameLabel(defaultLabel: String): String {
        var label: String = defaultLabel
        // The first matching key decides the renamed label
        for (key in Constants.htRenameLabels.keys()) {
            // An empty label is never replaced and comes back as given.
            if (label.length    > 0) {
                // Case-insensitive match: an equal label is replaced whole, a label starting with the key has the key replaced
                if (label.equals(key, true)) {
                    label = Constants.htRenameLabels.get(key)!!
                    break
                } else if (label.startsWith(key, true)) {
                    // replace swaps every case-insensitive match of the key, not only the leading
                    // one.
                    label =
                        label.replace(key, Constants.htRenameLabels.get(key)!!, true)
                    break
                }
            }
        }
        return label
    }
}
