/*
 * Converts four kinds of SharePoint item (site, list, list item and people) to and from JSON, with
 * the ItemType property deciding which kind it is. On read, createInstance picks the concrete
 * class from Properties.ItemType, and then populateDataSourceItem and
 * populateDataSourceItemParameters fill in the fields that class owns. On write,
 * populateProperties stamps the matching ItemType string followed by that kind's fields. Both
 * directions share the ITEM_TYPE constants, so changing one changes the stored format. Lists are
 * the only kind that carry a parameter, View.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.RVBaseSharePointDataSourceItem;
import io.drasanex.core.data.RVDashboardDataSource;
import io.drasanex.core.data.RVSharePointDataSource;
import io.drasanex.core.data.RVSharePointListDataSourceItem;
import io.drasanex.core.data.RVSharePointListItemDataSourceItem;
import io.drasanex.core.data.RVSharePointPeopleDataSourceItem;
import io.drasanex.core.data.RVSharePointSiteDataSourceItem;

class SharePointDataSourceItemSerializer extends JacksonDataSourceItemSerializer<RVBaseSharePointDataSourceItem> {
    /**
     * These values are stored under ItemType. Each one must stay the same in createInstance and
     * populateProperties, or a saved item cannot be rebuilt.
     */
    private static final String ITEM_TYPE_SITE = "Site";
    private static final String ITEM_TYPE_LIST = "List";
    private static final String ITEM_TYPE_LIST_ITEM = "ListItem";
    private static final String ITEM_TYPE_PEOPLE = "People";

    SharePointDataSourceItemSerializer() {
        super("SHAREPOINT");
    }

    @Override
    protected RVBaseSharePointDataSourceItem createInstance(ObjectNode root, RVDashboardDataSource dataSource) {
        // The kind is read from root.Properties.ItemType here, because the concrete class has to
        // exist before any of its fields can be set.
        ObjectNode properties = getObjectNode(root, "Properties");
        String itemType = getStringValue(properties, "ItemType");
        // This cast assumes the parent is an RVSharePointDataSource. Any non-null source of
        // another type throws ClassCastException before the kind is even checked.
        RVSharePointDataSource spDataSource = (RVSharePointDataSource) dataSource;

        // Each comparison is case-sensitive and uses the constant as the receiver, so a null
        // ItemType falls through without a NullPointerException. For example, "list" in lowercase
        // matches no branch.
        if (ITEM_TYPE_SITE.equals(itemType)) {
            return new RVSharePointSiteDataSourceItem(spDataSource);
        } else if (ITEM_TYPE_LIST.equals(itemType)) {
            return new RVSharePointListDataSourceItem(spDataSource);
        } else if (ITEM_TYPE_LIST_ITEM.equals(itemType)) {
            return new RVSharePointListItemDataSourceItem(spDataSource);
        } else if (ITEM_TYPE_PEOPLE.equals(itemType)) {
            return new RVSharePointPeopleDataSourceItem(spDataSource);
        }
        // A missing or unrecognised ItemType returns null instead of throwing.
        return null;
    }

    @Override
    protected void populateProperties(RVBaseSharePointDataSourceItem dsi, ObjectNode properties) {
        // Each branch writes ItemType first and then only the fields of its own kind, and an
        // instance of none of the four writes nothing. If one of these classes ever extended
        // another, the first matching branch would win, so the order of the branches matters.
        if (dsi instanceof RVSharePointSiteDataSourceItem siteDsi) {
            properties.put("ItemType", ITEM_TYPE_SITE);
            properties.put("WebUrl", siteDsi.getWebUrl());
        } else if (dsi instanceof RVSharePointListDataSourceItem listDsi) {
            properties.put("ItemType", ITEM_TYPE_LIST);
            properties.put("WebUrl", listDsi.getWebUrl());
            properties.put("ListUrl", listDsi.getListUrl());
            properties.put("ListName", listDsi.getListName());
            // IsLibrary here and IsFolder below are read back with getBoolValue, so they must stay
            // boolean values on both sides.
            properties.put("IsLibrary", listDsi.getIsLibrary());
        } else if (dsi instanceof RVSharePointListItemDataSourceItem listItemDsi) {
            // The list-item kind stores WebUrl plus six more fields but no ListUrl, unlike the
            // List branch.
            properties.put("ItemType", ITEM_TYPE_LIST_ITEM);
            properties.put("WebUrl", listItemDsi.getWebUrl());
            properties.put("ListName", listItemDsi.getListName());
            properties.put("ListItemId", listItemDsi.getListItemId());
            properties.put("ListItemUrl", listItemDsi.getListItemUrl());
            properties.put("IsFolder", listItemDsi.getIsFolder());
            properties.put("AssetContentType", listItemDsi.getAssetContentType());
            properties.put("FolderRelativePath", listItemDsi.getFolderRelativePath());
        } else if (dsi instanceof RVSharePointPeopleDataSourceItem peopleDsi) {
            properties.put("ItemType", ITEM_TYPE_PEOPLE);
            properties.put("UserId", peopleDsi.getUserId());
        }
    }

    @Override
    protected void populateParameters(RVBaseSharePointDataSourceItem dsi, ObjectNode parameters) {
        // View is the only parameter written, and only for lists; every other kind leaves the
        // parameters node untouched.
        if (dsi instanceof RVSharePointListDataSourceItem listDsi) {
            parameters.put("View", listDsi.getView());
        }
    }

    @Override
    protected void populateDataSourceItem(RVBaseSharePointDataSourceItem dsi, ObjectNode properties) {
        // Each branch reads exactly the keys its counterpart in populateProperties wrote, so
        // adding a field means editing both methods. ItemType is not read here, because
        // createInstance has already fixed the kind.
        if (dsi instanceof RVSharePointSiteDataSourceItem siteDsi) {
            siteDsi.setWebUrl(getStringValue(properties, "WebUrl"));
        } else if (dsi instanceof RVSharePointListDataSourceItem listDsi) {
            listDsi.setWebUrl(getStringValue(properties, "WebUrl"));
            listDsi.setListUrl(getStringValue(properties, "ListUrl"));
            listDsi.setListName(getStringValue(properties, "ListName"));
            listDsi.setIsLibrary(getBoolValue(properties, "IsLibrary"));
        } else if (dsi instanceof RVSharePointListItemDataSourceItem listItemDsi) {
            listItemDsi.setWebUrl(getStringValue(properties, "WebUrl"));
            listItemDsi.setListName(getStringValue(properties, "ListName"));
            listItemDsi.setListItemId(getStringValue(properties, "ListItemId"));
            listItemDsi.setListItemUrl(getStringValue(properties, "ListItemUrl"));
            listItemDsi.setIsFolder(getBoolValue(properties, "IsFolder"));
            listItemDsi.setAssetContentType(getStringValue(properties, "AssetContentType"));
            listItemDsi.setFolderRelativePath(getStringValue(properties, "FolderRelativePath"));
        } else if (dsi instanceof RVSharePointPeopleDataSourceItem peopleDsi) {
            peopleDsi.setUserId(getStringValue(properties, "UserId"));
        }
    }

    @Override
    protected void populateDataSourceItemParameters(RVBaseSharePointDataSourceItem dsi, ObjectNode parameters) {
        // View is read back only for lists, to match populateParameters.
        if (dsi instanceof RVSharePointListDataSourceItem listDsi) {
            listDsi.setView(getStringValue(parameters, "View"));
        }
    }
}
