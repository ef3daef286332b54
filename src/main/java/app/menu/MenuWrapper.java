/*
 * Wraps support menu items and submenus in adapter objects. Each cache is created on first use and
 * keyed by the original object, so wrapping the same item again returns the same wrapper. Objects
 * that are not support types are returned unchanged. Abstract hooks declare the action-mode
 * operations subclasses must provide.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import actionmode.ActionModes;

public abstract class MenuWrapper
{

    /**
     * Held as Object and cast back to Context when a wrapper is built.
     */
    public Object context;
    /**
     * Holds either the item-wrapper map or, with the no-arg constructor, a float buffer.
     */
    public Object menuItemCache;
    public Object subMenuCache;

    public MenuWrapper(Context context)
    {
        this.context = context;

    }

    public final MenuItem wrapMenuItem(final MenuItem menuItem)
    {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem)menuItem;
            // Built only when first needed, so a wrapper that never wraps items allocates no map.
            if (menuItemCache == null) {
                menuItemCache = new SimpleArrayMap<SupportMenuItem, MenuItem>();
            }
            final SimpleArrayMap<SupportMenuItem, MenuItem> itemCache = (SimpleArrayMap<SupportMenuItem, MenuItem>) menuItemCache;
            MenuItem wrapMenuItem;
            // A missing key yields null, which triggers building and storing a new wrapper.
            if ((wrapMenuItem = itemCache.getOrDefault(menuItem, null)) == null) {
                wrapMenuItem = new MenuItemWrapper((Context) context, supportMenuItem);
                itemCache.put(supportMenuItem, wrapMenuItem);
            }
            return wrapMenuItem;
        }
        // Plain items need no adapter and go back as given.
        return  menuItem;
    }

    public final SubMenu wrapSubMenu(final SubMenu subMenu)
    {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
            if (subMenuCache == null) {
                subMenuCache = new SimpleArrayMap<SupportSubMenu, SubMenu>();
            }
            final SimpleArrayMap<SupportSubMenu, SubMenu> menuCache = (SimpleArrayMap<SupportSubMenu, SubMenu>) subMenuCache;
            SubMenu wrapSubMenu;
            // Same lookup-then-store pattern as for items, but in a separate map.
            if ((wrapSubMenu = menuCache.getOrDefault(subMenu, null)) == null) {
                wrapSubMenu = new SubMenuWrapper((Context) context, supportSubMenu);
                menuCache.put(supportSubMenu, wrapSubMenu);
            }
            return wrapSubMenu;
        }
        return subMenu;
    }

    // Subclasses using this constructor keep a float and an int buffer in the cache fields.
    public MenuWrapper()
    {
        menuItemCache = new float[2];
        subMenuCache = new int[1];
    }

    public abstract void finish();

    public abstract void invalidate();

    public abstract void setCallback(final ActionModes.ActionModeCallback callback);
    public abstract void hide();
    public abstract void reset();
    public abstract void show();
}
