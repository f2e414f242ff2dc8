/*
 * One click listener shared by two kinds of owner, chosen by the constructor. Type 0 closes a
 * DislikeDialog and runs its dismiss callback. Type 1 forwards the clicked grid cell's tag to the
 * grid view's own listener.
 */
package ad.adapter;

public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Set only by the constructors, 0 for a DislikeDialog and 1 for the grid view; onItemClick
     * casts target according to it.
     */
    public final int type;
    public final Object target;

    public ItemClickListener(DislikeDialog target) {
        this.type = 0;
        this.target = target;
    }

    public ItemClickListener(com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView target) {
        this.type = 1;
        this.target = target;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
        switch (type) {
            // Any type other than 0 lands here. position indexes the grid's items array, and the
            // tag is passed on only if a listener is set.
            default: {
                // 实例：SecurityHomeFunctionGridView
                final com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView target = (com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView) this.target;
                final com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView who = target;

                {
                    com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView item1 = who;
                    int position1 = position;
                    com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView.ItemViewHolder item = item1.items[position1];
                    com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView.ItemClickListener listener = item1.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(item.info.tag);
                    }
                }

            }
            break;
            case 0: {
                final DislikeDialog target = (DislikeDialog) this.target;
                // The dismiss happens before the callback, so the callback runs with the dialog
                // already closed.
                target.dismiss();
                target.onDismissAction.invoke();
            }
            break;
        }
    }
}
