/*
 * Collects the views of a top navigation bar layout so code wiring the bar can reach each tab and
 * control without repeated lookups. Most entries come as a LinearLayout item paired with the
 * TextView or ImageView inside it, and the footer and extra groups add an icon and a badge image
 * besides their text. Everything is passed to one constructor and kept in public final fields, and
 * getRoot reports rootLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

public final class TopBarLayoutBinding implements core.LayoutBinding {
    /**
     * Returned by getRoot; topBar is a separate reference, not the root.
     */
    public final LinearLayout rootLayout;
    /**
     * Kept alongside the individual items so callers can reach the bar view itself.
     */
    public final CustomTopBar topBar;
    public final LinearLayout homeItem;
    public final TextView homeLabel;
    public final LinearLayout categoryItem;
    public final TextView categoryLabel;
    public final LinearLayout historyItem;
    public final TextView historyLabel;
    public final LinearLayout favoriteItem;
    public final TextView favoriteLabel;
    public final LinearLayout settingsItem;
    public final TextView settingsLabel;
    /**
     * searchItem carries only an icon, and menuIcon with menuLabel follow as their own pair with
     * no item container field.
     */
    public final LinearLayout searchItem;
    public final ImageView searchIcon;
    public final ImageView menuIcon;
    public final TextView menuLabel;
    /**
     * liveItem and sitesItem have no label field, so text inside them is not reachable from this
     * binding.
     */
    public final LinearLayout liveItem;
    public final LinearLayout sitesItem;
    public final LinearLayout filterItem;
    public final TextView filterLabel;
    public final LinearLayout rankItem;
    public final TextView rankLabel;
    public final LinearLayout typeItem;
    public final TextView typeLabel;
    public final LinearLayout yearItem;
    public final TextView yearLabel;
    public final LinearLayout areaItem;
    public final TextView areaLabel;
    /**
     * Here the label comes before its item, and sortValue follows sortItem as a second TextView
     * for the sort entry.
     */
    public final TextView sortLabel;
    public final LinearLayout sortItem;
    public final TextView sortValue;
    public final LinearLayout moreItem;
    public final TextView moreLabel;
    /**
     * footerItem and extraItem each group an item, an icon, a badge image and a text, in that
     * order in both the fields and the constructor.
     */
    public final LinearLayout footerItem;
    public final ImageView footerIcon;
    public final ImageView footerBadge;
    public final TextView footerText;
    public final LinearLayout extraItem;
    public final ImageView extraIcon;
    public final ImageView extraBadge;
    public final TextView extraText;

    /**
     * Takes 41 arguments in field order; because many neighbouring parameters share LinearLayout
     * or TextView types, swapping two items or two labels still compiles and binds the wrong view.
     */
    public TopBarLayoutBinding(
            LinearLayout rootLayout,
            CustomTopBar topBar,
            LinearLayout homeItem,
            TextView homeLabel,
            LinearLayout categoryItem,
            TextView categoryLabel,
            LinearLayout historyItem,
            TextView historyLabel,
            LinearLayout favoriteItem,
            TextView favoriteLabel,
            LinearLayout settingsItem,
            TextView settingsLabel,
            LinearLayout searchItem,
            ImageView searchIcon,
            ImageView menuIcon,
            TextView menuLabel,
            LinearLayout liveItem,
            LinearLayout sitesItem,
            LinearLayout filterItem,
            TextView filterLabel,
            LinearLayout rankItem,
            TextView rankLabel,
            LinearLayout typeItem,
            TextView typeLabel,
            LinearLayout yearItem,
            TextView yearLabel,
            LinearLayout areaItem,
            TextView areaLabel,
            TextView sortLabel,
            LinearLayout sortItem,
            TextView sortValue,
            LinearLayout moreItem,
            TextView moreLabel,
            LinearLayout footerItem,
            ImageView footerIcon,
            ImageView footerBadge,
            TextView footerText,
            LinearLayout extraItem,
            ImageView extraIcon,
            ImageView extraBadge,
            TextView extraText) {
        // Plain assignments with no null checks; a null rootLayout makes getRoot return null.
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.homeItem = homeItem;
        this.homeLabel = homeLabel;
        this.categoryItem = categoryItem;
        this.categoryLabel = categoryLabel;
        this.historyItem = historyItem;
        this.historyLabel = historyLabel;
        this.favoriteItem = favoriteItem;
        this.favoriteLabel = favoriteLabel;
        this.settingsItem = settingsItem;
        this.settingsLabel = settingsLabel;
        this.searchItem = searchItem;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.menuLabel = menuLabel;
        this.liveItem = liveItem;
        this.sitesItem = sitesItem;
        this.filterItem = filterItem;
        this.filterLabel = filterLabel;
        this.rankItem = rankItem;
        this.rankLabel = rankLabel;
        this.typeItem = typeItem;
        this.typeLabel = typeLabel;
        this.yearItem = yearItem;
        this.yearLabel = yearLabel;
        this.areaItem = areaItem;
        this.areaLabel = areaLabel;
        this.sortLabel = sortLabel;
        this.sortItem = sortItem;
        this.sortValue = sortValue;
        this.moreItem = moreItem;
        this.moreLabel = moreLabel;
        this.footerItem = footerItem;
        this.footerIcon = footerIcon;
        this.footerBadge = footerBadge;
        this.footerText = footerText;
        this.extraItem = extraItem;
        this.extraIcon = extraIcon;
        this.extraBadge = extraBadge;
        this.extraText = extraText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
