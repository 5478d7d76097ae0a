/*
 * Group of menu entries identified by menuSetId, read from JSON through Gson and stored by ORMLite
 * in the MenuSet table. Its items list is persisted through SerializableCollectionsType. The
 * getter hands out a filtered, sorted copy instead of the stored list.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.ralderel.database.SerializableCollectionsType;

import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MenuSet")
public class MenuSet {
    @SerializedName("menuSetId")
    @DatabaseField(id = true)
    private int menuSetId;
    @SerializedName("menuSetItems")
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    private List<MenuSetItem> menuSetItems;
    /**
     * A set counts as not deleted unless JSON or the parcel sets this flag.
     */
    @SerializedName("menuSetIsDeleted")
    @DatabaseField
    private boolean menuSetIsDeleted = false;

    public int getMenuSetId() {
        return menuSetId;
    }

    /**
     * Builds a new list on each call, dropping items flagged deleted and sorting the rest
     * ascending by listOrder. For example, orders 3, 1, 2 come back as 1, 2, 3. Adding to or
     * removing from the returned list leaves the stored one untouched.
     */
    public List<MenuSetItem> getMenuSetItems() {
        List<MenuSetItem> filteredMenuSetItems = new ArrayList<>();
        for (MenuSetItem item : menuSetItems) {
            if (!item.isMenuSetItemIsDeleted()) {
                filteredMenuSetItems.add(item);
            }
        }
        if (filteredMenuSetItems.size() > 0) {
            Collections.sort(filteredMenuSetItems, new Comparator<MenuSetItem>() {
                @Override
                public int compare(MenuSetItem lhs, MenuSetItem rhs) {
                    return lhs.listOrder - rhs.listOrder;
                }
            });
        }
        return filteredMenuSetItems;
    }

    public boolean isMenuSetIsDeleted() {
        return menuSetIsDeleted;
    }

    public void setMenuSetId(int menuSetId) {
        this.menuSetId = menuSetId;
    }

    public void setMenuSetIsDeleted(boolean menuSetIsDeleted) {
        this.menuSetIsDeleted = menuSetIsDeleted;
    }

    public void setMenuSetItems(List<MenuSetItem> menuSetItems) {
        this.menuSetItems = menuSetItems;
    }

    @Override
    public String toString() {
        return "MenuSet{" +
                "menuSetId=" + menuSetId +
                ", menuSetItems=" + menuSetItems +
                ", menuSetIsDeleted=" + menuSetIsDeleted +
                '}';
    }

}
