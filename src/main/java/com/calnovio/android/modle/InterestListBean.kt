/*
 * Holds a category's id, name and icon plus an optional list of interests; each inner entry keeps
 * a reference to its category.
 */
package com.calnovio.android.modle

class InterestListBean{
    var cat_id = 0
    var name = ""
    var icon = ""
    var interest: List<InterestList>? = null

    inner class InterestList {
        var interest_id = ""
        var cat_id = ""
        var name = ""
     }

}
