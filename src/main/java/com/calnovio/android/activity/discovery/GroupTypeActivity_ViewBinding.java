/*
 * Assigns the category screen's expandable list from the layout into its field. unbind clears that
 * field again and can run only once.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupTypeActivity_ViewBinding implements Unbinder {
    private GroupTypeActivity target;

    public GroupTypeActivity_ViewBinding(GroupTypeActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupTypeActivity_ViewBinding(GroupTypeActivity target, View source) {
        this.target = target;

        target.expandableParent = Utils.findRequiredViewAsType(source, R.id.expandable_parent, "field 'expandableParent'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        GroupTypeActivity target = this.target;
        // Throws if bindings were already cleared, so unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableParent = null;
    }
}
