/*
 * Builds and acts on the popup menu for one chat item. addMenuItems adds an entry for a numeric
 * menu id, and handleMenuItem later receives that same id and runs the matching action on the
 * item. The id passed as the third argument to addItem is the id handleMenuItem switches on, so
 * the two switches must stay in step. setMenu must have been called before addMenuItems, since
 * addMenuItems dereferences menuRef directly.
 */
package com.zalsabex.ui.view.chat.cell.view.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.app.AppInitializer;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LocationItem;
import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public final class ChatMenuHandler
{
    /**
     * Weak references, so this handler does not keep the item or the menu alive; the context is
     * held strongly.
     */
    private WeakReference<ChatItem> itemRef;
    private WeakReference<PopupMenu> menuRef;
    private Context context;

    public ChatMenuHandler(Context context, ChatItem item)
    {
        itemRef = new WeakReference<ChatItem>(item);
        this.context = context;
    }

    public final void setMenu(PopupMenu menu)
    {
        menuRef = new WeakReference<PopupMenu>(menu);
    }

    /**
     * Adds at most one entry for the given id; ids without a case, such as 4, add nothing.
     */
    public final void addMenuItems(int menu)
    {
        PopupMenu popup = menuRef.get();
        // In whisper mode only id 0 (delete) gets through; every other id returns here. This check
        // runs before the popup null check.
        if (itemRef.get().inWhisperMode() && menu != 0)
        {
            return;
        }
        if (popup != null)
        {
            switch (menu)
            {
                case 0:
                    popup.addItem(R.string.label_delete, R.drawable.menu_delete, 0);
                    break;

                case 1:
                    popup.addItem(R.string.bt_copy, -999, 1);
                    break;

                case 2:
                    popup.addItem(R.string.bt_forward, -999, 2);
                    break;

                case 3:
                    // Resend is offered only when the item's state is 3 or 4; any other state
                    // leaves the menu unchanged.
                    int state = itemRef.get().getState();
                    if (state == 3 ||
                        state == 4)
                    {
                        popup.addItem(R.string.bt_resend, -999, 3);
                    }
                    break;

                case 5:
                    ChatItem item = itemRef.get();
                    if (item instanceof LocationItem)
                    {
                        Context app = AppInitializer.getApplication();
                        PackageManager pm = app.getPackageManager();
                        // Probes with a bare geo URI to count the installed apps that can handle a
                        // map location, using a flags value of 32.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
                        int textId = R.string.label_open_in_map;
                        // With two or more matching apps the generic open-in label is used; with
                        // zero or one, the open-in-map label is used.
                        if (pm.queryIntentActivities(intent, 32).size() > 1)
                        {
                            textId = R.string.label_open_in;
                        }
                        popup.addItem(textId, -999, 5);
                    }
                    break;

                case 6:
                    popup.addItem(R.string.label_post_to_buzz, -999, 6);
                    break;
            }
        }
    }

    /**
     * Runs the action for an id added by addMenuItems; unknown ids, including 4, do nothing.
     */
    public final void handleMenuItem(int menu)
    {
        switch (menu)
        {
            case 0:
                itemRef.get().deleteItem();
                break;

            case 1:
                itemRef.get().copyItem();
                break;

            case 2:
                itemRef.get().forwardItem();
                break;

            case 3:
                itemRef.get().resendItem();;
                break;

            case 5:
                ChatItem item = itemRef.get();
                if (item instanceof LocationItem)
                {
                    GeoPoint point = ((LocationItem) item).getLocation();
                    // Locale.US keeps a dot as the decimal separator, and %f prints six decimals.
                    // For example, latitude 1.5, longitude 2.25 and title Home give
                    // geo:0,0?q=1.500000,2.250000(Home).
                    String geoUri = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", point.latitude, point.longitude, point.title);
                    Intent geoIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
                    // The activity is started from the application context rather than an
                    // activity, which is why NEW_TASK is added.
                    geoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context app = AppInitializer.getApplication();
                    PackageManager pm = app.getPackageManager();
                    List<ResolveInfo> list = pm.queryIntentActivities(geoIntent, 32);
                    // When no installed app handles the geo URI, the in-app map detail screen
                    // opens instead, using the context given to the constructor.
                    if (list.isEmpty())
                    {
                        BBMapLocationDetailActivity.start(context, point);
                    }
                    else
                    {
                        AppInitializer.getApplication().startActivity(geoIntent);
                    }
                }
                break;

            case 6:
                itemRef.get().postItemToBuzz();
                break;

            default:
                break;
        }
    }
}
