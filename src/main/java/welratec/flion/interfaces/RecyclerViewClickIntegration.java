/*
 * Callback receiving a list position together with a DrawerItem instance.
 */
package welratec.flion.interfaces;

import welratec.flion.models.DrawerItem;

public interface RecyclerViewClickIntegration {
    void onItemClick(int position, DrawerItem vtsObjectModel);
}
