/*
 * Maps views inflated from this module's layouts to their binding classes, using two static tables
 * built once at class initialization. getLayoutId turns a root view tag such as
 * "layout/item_menu_0" into its R.layout id through LayoutTagIds; getDataBinder turns an R.layout
 * id into a local number from 1 to 199 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of four
 * createBindingForLayouts methods by blocks of 50, and there builds the binding after checking the
 * view's tag against the exact string for that layout. Unknown tags and ids come back as 0 or
 * null, while a known layout whose view has no tag or a different tag throws. The multi-view
 * getDataBinder checks a tag but builds nothing, and collectDependencies returns the androidx base
 * adapters mapper.
 */
package com.ralderel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.selvario.mylbpro.R;

import app.ui.binding.AboutUsBinding;
import app.ui.binding.AppBlockerBinding;
import app.ui.binding.HeaderItemBinding;
import com.ralderel.databinding.ActivityInitialBindingImpl;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.GuestDetailsBinding;
import com.ralderel.databinding.AddPointsDialogBindingImpl;
import app.ui.binding.ProjectLogoBinding;
import com.ralderel.databinding.BottomSheetLocationsBindingImpl;
import app.ui.binding.StyledLocationsBinding;
import app.ui.binding.BrandCardBindingImpl;
import app.ui.binding.BrandsListBinding;
import app.ui.binding.CardButtonBinding;
import app.ui.binding.UdfRecyclerBinding;
import app.ui.binding.LocationButtonsBinding;
import app.ui.binding.UnreadBadgeBinding;
import app.ui.binding.TransferFormBinding;
import app.ui.binding.GameProgressDialogBinding;
import app.ui.binding.BriviZoItemBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.DialogFormBinding;
import app.ui.binding.ConsentCheckboxBinding;
import app.ui.binding.ConsentsBinding;
import app.ui.binding.LocationFormBinding;
import app.ui.binding.StyledFormBinding;
import app.ui.binding.CommentsBinding;
import app.ui.binding.CountryCodePickerBinding;
import app.ui.binding.LocationsListBinding;
import app.ui.binding.PinDialogBinding;
import app.ui.binding.LinearTextRowBinding;
import app.ui.binding.FavouritesBinding2;
import app.ui.binding.LocationMapBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.VoucherDetailsBinding3;
import app.ui.binding.PreviewStyleBinding;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.binding.NewsFormBinding;
import app.ui.binding.ButtonsBackgroundBinding;
import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.ChatBinding;
import app.ui.binding.ChatThreadsBinding;
import app.ui.binding.CheckboxSettingsBinding;
import app.ui.binding.RewardAnimationBinding;
import app.ui.binding.BriviZoBindingImpl;
import app.ui.binding.AnimatedBannerBinding;
import app.ui.binding.InvoicesCardBinding;
import app.ui.binding.ScrollContentBinding;
import app.ui.binding.StyleEditBinding;
import app.ui.binding.ProfileFormBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.EmployeeListFragmentBinding;
import app.ui.binding.FavouritesBinding;
import app.ui.binding.FilesListBinding;
import app.ui.binding.GalleryBinding2;
import app.ui.binding.LocationsListBinding2;
import app.ui.binding.InventoryDetailsBindingImpl;
import app.ui.binding.EquipmentsListBinding;
import app.ui.binding.InvoiceSummaryBinding;
import app.ui.binding.LayoutMainBinding;
import app.ui.binding.StyleFiltersBinding;
import app.ui.binding.LeadDetailsBinding;
import app.ui.binding.LinksBinding;
import app.ui.binding.ContactDetailsBinding;
import app.ui.binding.LocationsMapBinding;
import app.ui.binding.VoucherListBinding;
import app.ui.binding.BackgroundPagerBinding;
import app.ui.binding.ProfileTabsBinding;
import app.ui.binding.DetailsFragmentBinding;
import app.ui.binding.ProfileDetailsBindingImpl;
import app.ui.binding.TierBinding;
import app.ui.binding.StyledScrollBinding;
import app.ui.binding.ProjectsBinding;
import app.ui.binding.BarcodeScannerBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SpinnerScreenBinding;
import app.ui.binding.StickersBinding;
import app.ui.binding.InfoListBinding;
import app.ui.binding.TimelineBinding;
import app.ui.binding.ItemQrCodeBinding;
import app.ui.binding.AddVacationBinding;
import app.ui.binding.VacationSummaryBindingImpl;
import app.ui.binding.VoucherListBinding3;
import app.ui.binding.StyledHeaderBinding2;
import app.ui.binding.WorkHistoryBinding;
import app.ui.binding.GallerySectionBinding;
import app.ui.binding.NewsWebBinding;
import app.ui.binding.DescriptionWebBinding;
import app.ui.binding.ImageFragmentBinding;
import app.ui.binding.PhotoItemBinding;
import app.ui.binding.ChatInfoBinding;
import app.ui.binding.InvoiceListBinding;
import app.ui.binding.AbsenceListBinding;
import app.ui.binding.ActivityItemBinding2;
import com.ralderel.databinding.ItemBigPictureBindingImpl;
import app.ui.binding.NewsItemBindingImpl;
import app.ui.binding.VoucherDetailBinding;
import app.ui.binding.LocationCardBindingImpl;
import app.ui.binding.BadgeItemBinding;
import app.ui.binding.BrandItemBinding2;
import app.ui.binding.MessageThreadItemBinding;
import app.ui.binding.CheckboxItemBindingImpl;
import app.ui.binding.VoucherItemBinding3;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.ActivityItemBinding;
import app.ui.binding.WeatherIconBinding;
import app.ui.binding.VoucherItemBinding5;
import app.ui.binding.ThemeOptionBinding;
import app.ui.binding.FavouriteItemBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.FavouriteCardBindingImpl;
import app.ui.binding.StyleGalleryBinding;
import app.ui.binding.TextColorBinding;
import app.ui.binding.WeatherItemBinding;
import app.ui.binding.NewsItemBinding2;
import app.ui.binding.VoucherItemBinding4;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.DividerBinding;
import app.ui.binding.SurveysTilesBinding;
import app.ui.binding.StatusTextBinding;
import app.ui.binding.StyleTextBinding;
import app.ui.binding.LocationItemBinding2;
import app.ui.binding.LocationItemBinding4;
import app.ui.binding.LocationItemBindingImpl;
import app.ui.binding.NewsCardBinding;
import app.ui.binding.FavouriteItemBinding2;
import app.ui.binding.NavigationItemBinding;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.DotItemBinding;
import app.ui.binding.PrizeCategoryBinding;
import app.ui.binding.LastSearchBinding;
import app.ui.binding.AssetInfoBinding;
import app.ui.binding.CardHeaderBinding;
import app.ui.binding.SquareLocationItemBinding;
import app.ui.binding.LocationSummaryBindingImpl;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.VoucherItemBinding14;
import app.ui.binding.VoucherItemBinding2;
import app.ui.binding.GuidTeamInfoBinding;
import app.ui.binding.TeamItemBinding;
import app.ui.binding.TextItemBinding2;
import app.ui.binding.StyleHeaderBinding;
import app.ui.binding.TransactionBinding;
import app.ui.binding.SearchItemBinding;
import app.ui.binding.VoucherItemBinding8;
import app.ui.binding.VoucherItemBinding10;
import app.ui.binding.VoucherItemBinding12;
import app.ui.binding.DayDetailsBindingImpl;
import app.ui.binding.LogoBinding2;
import app.ui.binding.StyleColorsBinding;
import app.ui.binding.LogoBinding;
import app.ui.binding.LinksBinding2;
import app.ui.binding.StyledFormBinding2;
import app.ui.binding.LoyaltyQrFragmentBinding;
import app.ui.binding.QrCodeImageBinding;
import app.ui.binding.LevelBinding;
import app.ui.binding.SimpleItemBindingImpl;
import app.ui.binding.OpenedOrdersBinding;
import app.ui.binding.PdfViewBinding3;
import app.ui.binding.PinEntryBinding;
import app.ui.binding.PinDialogBinding3;
import app.ui.binding.PrizeCategoriesBinding;
import app.ui.binding.VoucherDetailsBinding;
import app.ui.binding.StyleCardBinding;
import app.ui.binding.PrizeItemBinding;
import app.ui.binding.StyledCardBinding;
import app.ui.binding.CardItemBinding4;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.VoucherCardBinding;
import app.ui.binding.LogoFavouriteBinding;
import app.ui.binding.ProjectsListBinding;
import app.ui.binding.QrCodeBinding;
import app.ui.binding.GuestFormBinding;
import app.ui.binding.VoucherDetailsBinding4;
import app.ui.binding.RegisterFormBinding;
import app.ui.binding.ViewPagerBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.ScanBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.LocationsListBinding3;
import app.ui.binding.SingleItemBinding;
import app.ui.binding.ProductVariantsBindingImpl;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.ItemImageBinding2;
import app.ui.binding.ImageDotBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemUdf3Binding;
import app.ui.binding.UdfItemBinding;
import app.ui.binding.VoucherDetailsBinding2;
import app.ui.binding.RedeemVoucherBinding;
import app.ui.binding.RewardVoucherBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.UdfListWideBinding;
import app.ui.binding.YoutubePlayerBinding;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * any number of instances behave the same. For a single root view the public methods form a chain,
 * getLayoutId from tag to resource id and then getDataBinder from resource id to binding. Each
 * method reports a layout it does not know with 0 or null rather than an exception; only a known
 * layout with a missing or non-matching tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts", so no layout may take that value. The
   * numbers run from 1 to 199 with no gaps, and getDataBinder's dispatch depends on that: number n
   * is served by the method for block (n - 1) / 50.
   */
  private static final int LAYOUT_ABOUTUSVIEW = 1;

  /**
   * Each constant is one more than the one before it, in alphabetical order of the layout names;
   * activity_getsyncdata_loading is 2 because it sorts right after about_us_view. Inserting a
   * layout in the middle renumbers everything after it. The switch cases use these names, so they
   * follow the new numbers, but a case whose number crosses a multiple of 50 must move to the next
   * createBindingForLayouts method.
   */
  private static final int LAYOUT_ACTIVITYGETSYNCDATALOADING = 2;

  private static final int LAYOUT_ACTIVITYHEADER = 3;

  private static final int LAYOUT_ACTIVITYINITIAL = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ADDPOINTSDIALOG = 6;

  private static final int LAYOUT_ADDPOINTSMANUALLYDIALOG = 7;

  private static final int LAYOUT_ASSIGNEDPROJECTITEM = 8;

  private static final int LAYOUT_BOTTOMSHEETLOCATIONS = 9;

  private static final int LAYOUT_BRANDFRAGMENT = 10;

  private static final int LAYOUT_BRANDITEMSECTION = 11;

  private static final int LAYOUT_BRANDSVIEW = 12;

  private static final int LAYOUT_BUTTONSECTION = 13;

  private static final int LAYOUT_BUTTONSVIEW = 14;

  private static final int LAYOUT_CHATFRAGMENT = 15;

  private static final int LAYOUT_CHATSECTION = 16;

  private static final int LAYOUT_CLAIMPOINTSFRAGMENT = 17;

  private static final int LAYOUT_COLLECTGAMELISTITEM = 18;

  private static final int LAYOUT_COLLECTGAMESCANSTATUSDIALOG = 19;

  private static final int LAYOUT_COLLECTGAMESECTION = 20;

  private static final int LAYOUT_COMMISSIONSSECTION = 21;

  private static final int LAYOUT_CONFIRMREDEEMVOUCHERDIALOG = 22;

  private static final int LAYOUT_CONSENTVIEW = 23;

  private static final int LAYOUT_CONSENTSFRAGMENT = 24;

  private static final int LAYOUT_CONTACTUSFRAGMENT = 25;

  private static final int LAYOUT_CONTACTUSNOLOCATIONFRAGMENT = 26;

  private static final int LAYOUT_CONVERTPOINTSDIALOG = 27;

  private static final int LAYOUT_COUNTRYPICKER = 28;

  private static final int LAYOUT_CURRENTPROJECTSVIEW = 29;

  private static final int LAYOUT_EDITTEXTDIALOG = 30;

  private static final int LAYOUT_EMPLOYEEVACATIONITEM = 31;

  private static final int LAYOUT_FAVOURITESSECTION = 32;

  private static final int LAYOUT_FINDUSVIEWOLD = 33;

  private static final int LAYOUT_FRAGMENTACTIVITY = 34;

  private static final int LAYOUT_FRAGMENTACTIVITYMEMBERSHIPACTIVITY = 35;

  private static final int LAYOUT_FRAGMENTACTIVITYOTHER = 36;

  private static final int LAYOUT_FRAGMENTACTIVITYTRANSACTION = 37;

  private static final int LAYOUT_FRAGMENTADDNEWS = 38;

  private static final int LAYOUT_FRAGMENTBUTTONS = 39;

  private static final int LAYOUT_FRAGMENTCHAT = 40;

  private static final int LAYOUT_FRAGMENTCHATMESSAGES = 41;

  private static final int LAYOUT_FRAGMENTCHATTHREADS = 42;

  private static final int LAYOUT_FRAGMENTCHECKBOXLIST = 43;

  private static final int LAYOUT_FRAGMENTCOLLECTGAMEEND = 44;

  private static final int LAYOUT_FRAGMENTCOLLECTGAMEPROGRESS = 45;

  private static final int LAYOUT_FRAGMENTCOLLECTGAMESTART = 46;

  private static final int LAYOUT_FRAGMENTCOMMISSIONS = 47;

  private static final int LAYOUT_FRAGMENTCONSENTS = 48;

  private static final int LAYOUT_FRAGMENTEDITLEADPROFILE = 49;

  /**
   * The last number of the first block: (50 - 1) / 50 = 0, so createBindingForLayouts1To50 handles
   * it. If one more layout were numbered before it, it would become 51, fall into block 1, and
   * need its case moved to createBindingForLayouts51To100, or its views would get null.
   */
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 50;

  /**
   * The first number of the second block: (51 - 1) / 50 = 1 sends it to
   * createBindingForLayouts51To100, which is why that method's switch begins with this constant.
   */
  private static final int LAYOUT_FRAGMENTEMPLOYEECARD = 51;

  private static final int LAYOUT_FRAGMENTEMPLOYEEFILTER = 52;

  private static final int LAYOUT_FRAGMENTEMPLOYEELIST = 53;

  private static final int LAYOUT_FRAGMENTFAVOURITES = 54;

  private static final int LAYOUT_FRAGMENTFILES = 55;

  private static final int LAYOUT_FRAGMENTGALLERY = 56;

  private static final int LAYOUT_FRAGMENTINFOCHAT = 57;

  private static final int LAYOUT_FRAGMENTINVENTORYDEVICEDETAILS = 58;

  private static final int LAYOUT_FRAGMENTINVENTORYLIST = 59;

  private static final int LAYOUT_FRAGMENTINVOICES = 60;

  private static final int LAYOUT_FRAGMENTKNOWLEDGEBASE = 61;

  private static final int LAYOUT_FRAGMENTLEADSLIST = 62;

  private static final int LAYOUT_FRAGMENTLEADSPROFILE = 63;

  private static final int LAYOUT_FRAGMENTLINKS = 64;

  private static final int LAYOUT_FRAGMENTLOCATIONDETAILS = 65;

  private static final int LAYOUT_FRAGMENTMAP = 66;

  private static final int LAYOUT_FRAGMENTNEWSDEFAULTLIST = 67;

  private static final int LAYOUT_FRAGMENTNEWSPAGERFRAGMENT = 68;

  private static final int LAYOUT_FRAGMENTPROFILE = 69;

  private static final int LAYOUT_FRAGMENTPROFILEACCOUNT = 70;

  private static final int LAYOUT_FRAGMENTPROFILEME = 71;

  private static final int LAYOUT_FRAGMENTPROFILEOVERVIEW = 72;

  private static final int LAYOUT_FRAGMENTPROJECTDETAILS = 73;

  private static final int LAYOUT_FRAGMENTPROJECTS = 74;

  private static final int LAYOUT_FRAGMENTSCANINVENTORY = 75;

  private static final int LAYOUT_FRAGMENTSEARCH = 76;

  private static final int LAYOUT_FRAGMENTSETTINGS = 77;

  private static final int LAYOUT_FRAGMENTSPINNINGWHEEL = 78;

  private static final int LAYOUT_FRAGMENTSTICKERS = 79;

  private static final int LAYOUT_FRAGMENTTEAMINFO = 80;

  private static final int LAYOUT_FRAGMENTTIMELINE = 81;

  private static final int LAYOUT_FRAGMENTTRANSACTIONQR = 82;

  private static final int LAYOUT_FRAGMENTVACATIONADD = 83;

  private static final int LAYOUT_FRAGMENTVACATIONV2 = 84;

  private static final int LAYOUT_FRAGMENTVOUCHERLIST = 85;

  private static final int LAYOUT_FRAGMENTWEAHTER = 86;

  private static final int LAYOUT_FRAGMENTWORKHISTORY = 87;

  private static final int LAYOUT_GALLERYSECTION = 88;

  private static final int LAYOUT_HTMLFRAGMENT = 89;

  private static final int LAYOUT_HTMLSECTION = 90;

  private static final int LAYOUT_IMAGEFRAGMENT = 91;

  private static final int LAYOUT_IMAGEZOOMFRAGMENT = 92;

  private static final int LAYOUT_INFOCHATSECTION = 93;

  private static final int LAYOUT_INVOICESDIALOG = 94;

  private static final int LAYOUT_ITEMABSENCESECTION = 95;

  private static final int LAYOUT_ITEMACTIVITYLAYOUT = 96;

  private static final int LAYOUT_ITEMBIGPICTURE = 97;

  private static final int LAYOUT_ITEMBIGPICTURENEWS = 98;

  private static final int LAYOUT_ITEMBIGPICTUREVOUCHERSECTION = 99;

  /**
   * The last number handled by createBindingForLayouts51To100: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMBRAND = 100;

  /**
   * The first number of block 2: (101 - 1) / 50 = 2. It shares a name prefix with item_brand at
   * 100, but the two layouts are served by different methods.
   */
  private static final int LAYOUT_ITEMBRANDBUTTON = 101;

  private static final int LAYOUT_ITEMBRANDLAYOUT = 102;

  private static final int LAYOUT_ITEMCHATTHREAD = 103;

  private static final int LAYOUT_ITEMCHECKBOX = 104;

  private static final int LAYOUT_ITEMCIRCLENEWS = 105;

  private static final int LAYOUT_ITEMCOMMENT = 106;

  private static final int LAYOUT_ITEMCONTACTUSLAYOUT = 107;

  private static final int LAYOUT_ITEMDAILYWEATHER = 108;

  private static final int LAYOUT_ITEMEMPLOYEE = 109;

  private static final int LAYOUT_ITEMEMPLOYEEFILTER = 110;

  private static final int LAYOUT_ITEMFAVOURITES = 111;

  private static final int LAYOUT_ITEMFILE = 112;

  private static final int LAYOUT_ITEMFORMSECTION = 113;

  private static final int LAYOUT_ITEMGALLERY = 114;

  private static final int LAYOUT_ITEMHEADERLAYOUT = 115;

  private static final int LAYOUT_ITEMHOURLYWEATHER = 116;

  private static final int LAYOUT_ITEMHTMLNEWSSECTON = 117;

  private static final int LAYOUT_ITEMINVENTORY = 118;

  private static final int LAYOUT_ITEMINVENTORY2 = 119;

  private static final int LAYOUT_ITEMINVOICE = 120;

  private static final int LAYOUT_ITEMKNOWLEDGEBASE = 121;

  private static final int LAYOUT_ITEMLEAD = 122;

  private static final int LAYOUT_ITEMLEADNOTE = 123;

  private static final int LAYOUT_ITEMLOCATIONLAYOUT = 124;

  private static final int LAYOUT_ITEMLOCATIONLAYOUTNARROW = 125;

  private static final int LAYOUT_ITEMLOCATIONLAYOUTWIDE = 126;

  private static final int LAYOUT_ITEMMAILSSECTION = 127;

  private static final int LAYOUT_ITEMMANUALSSECTION = 128;

  private static final int LAYOUT_ITEMMAPLOCATION = 129;

  private static final int LAYOUT_ITEMMENU = 130;

  private static final int LAYOUT_ITEMMYVACATION = 131;

  private static final int LAYOUT_ITEMOPENEDORDER = 132;

  private static final int LAYOUT_ITEMOPENINGHOUR = 133;

  private static final int LAYOUT_ITEMPRIZECATEGORIESECTION = 134;

  private static final int LAYOUT_ITEMSEARCH = 135;

  private static final int LAYOUT_ITEMSECTIONINVENTORY = 136;

  private static final int LAYOUT_ITEMSECTIONINVENTORY2 = 137;

  private static final int LAYOUT_ITEMSECTIONLOCATIONLAYOUT = 138;

  private static final int LAYOUT_ITEMSECTIONLOCATIONLAYOUTWIDE = 139;

  private static final int LAYOUT_ITEMSIDEBARALPHABET = 140;

  private static final int LAYOUT_ITEMSMALLPICTURE = 141;

  private static final int LAYOUT_ITEMSMALLPICTUREVOUCHER = 142;

  private static final int LAYOUT_ITEMTEAMINFO = 143;

  private static final int LAYOUT_ITEMTEAMINFOCHILD = 144;

  private static final int LAYOUT_ITEMTEAMINFOSECTIONHEADER = 145;

  private static final int LAYOUT_ITEMTEAMINFOSECTIONHEADERCHILD = 146;

  private static final int LAYOUT_ITEMTRANSACTIONLAYOUT = 147;

  private static final int LAYOUT_ITEMTRANSACTIONTIMELAYOUT = 148;

  private static final int LAYOUT_ITEMVOUCHEROLD = 149;

  /**
   * The last number handled by createBindingForLayouts101To150: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMVOUCHERSIMPLE = 150;

  /**
   * The first number of block 3: (151 - 1) / 50 = 3, so createBindingForLayouts151To199 starts
   * here.
   */
  private static final int LAYOUT_ITEMVOUCHERTILE = 151;

  private static final int LAYOUT_ITEMWORKHISTORY = 152;

  private static final int LAYOUT_KNOWLEDGEBASESECTION = 153;

  private static final int LAYOUT_LINKITEM = 154;

  private static final int LAYOUT_LINKTILEITEM = 155;

  private static final int LAYOUT_LINKSSECTION = 156;

  private static final int LAYOUT_LOGINACTIVITY = 157;

  private static final int LAYOUT_MYCARDFRAGMENT = 158;

  private static final int LAYOUT_MYCARDSECTION = 159;

  private static final int LAYOUT_NAVHEADERMAIN = 160;

  private static final int LAYOUT_NEWSPAGERITEM = 161;

  private static final int LAYOUT_OPENEDORDERSDIALOG = 162;

  private static final int LAYOUT_PDFFRAGMENT = 163;

  private static final int LAYOUT_PINACTIVITY = 164;

  private static final int LAYOUT_PINDIALOG = 165;

  private static final int LAYOUT_PRIZECATEGORIESVIEW = 166;

  private static final int LAYOUT_PRIZEDETAILSDIALOG = 167;

  private static final int LAYOUT_PRIZEDETAILSWITHQRDIALOG = 168;

  private static final int LAYOUT_PRIZELISTCARDITEM = 169;

  private static final int LAYOUT_PRIZELISTROUNDITEM = 170;

  private static final int LAYOUT_PRIZELISTROUNDITEMSECTION = 171;

  private static final int LAYOUT_PRIZELISTSQUAREITEM = 172;

  private static final int LAYOUT_PRIZEQRDIALOG = 173;

  private static final int LAYOUT_PROJECTITEM = 174;

  private static final int LAYOUT_PROJECTSSECTION = 175;

  private static final int LAYOUT_QRDIALOG = 176;

  private static final int LAYOUT_REDEEMPOINTSDIALOG = 177;

  private static final int LAYOUT_REDEEMVOUCHERDIALOG = 178;

  private static final int LAYOUT_REGISTERACTIVITY = 179;

  private static final int LAYOUT_REGISTERSECTION = 180;

  private static final int LAYOUT_ROLLERBANNERSECTION = 181;

  private static final int LAYOUT_SCANSECTION = 182;

  private static final int LAYOUT_SEARCHSECTION = 183;

  private static final int LAYOUT_SEARCHSECTIONVIEW = 184;

  private static final int LAYOUT_SINGLEBRANDFRAGMENT = 185;

  private static final int LAYOUT_SINGLEITEMSECTION = 186;

  private static final int LAYOUT_SPINNINGWHEELDIALOG = 187;

  private static final int LAYOUT_SPINNINGWHEELSECTION = 188;

  private static final int LAYOUT_STICKERITEM = 189;

  private static final int LAYOUT_TIERITEM = 190;

  private static final int LAYOUT_TITLESUBTITLESECTION = 191;

  private static final int LAYOUT_UDF3ITEMSECTION = 192;

  private static final int LAYOUT_UDFLISTWIDEITEMSECTION = 193;

  private static final int LAYOUT_VOUCHERDIALOG = 194;

  private static final int LAYOUT_VOUCHERPINDIALOG = 195;

  private static final int LAYOUT_VOUCHERQRDIALOG = 196;

  private static final int LAYOUT_WEBVIEW = 197;

  private static final int LAYOUT_WIDEVIEW = 198;

  /**
   * The highest local number: (199 - 1) / 50 = 3, still block 3. Both table capacities in this
   * class are also 199, one slot for each constant.
   */
  private static final int LAYOUT_YOUTUBEFRAGMENT = 199;

  /**
   * Keyed by R.layout resource ids, with the local numbers above as values. SparseIntArray keeps
   * its int keys sorted and looks them up by binary search without boxing. The 199 is only an
   * initial capacity and the array grows if more entries are put. The field is private and written
   * only in the static block that follows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(199);

  static {
    // Class initialization runs this whole block before any method of the class can run, so
    // getDataBinder never reads a partly filled table. Each put pairs a layout with its own
    // constant. A put that named another layout's constant would route this layout's views to the
    // wrong case, where the tag check then throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_view, LAYOUT_ABOUTUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getsyncdata_loading, LAYOUT_ACTIVITYGETSYNCDATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header, LAYOUT_ACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial, LAYOUT_ACTIVITYINITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_points_dialog, LAYOUT_ADDPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_points_manually_dialog, LAYOUT_ADDPOINTSMANUALLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assigned_project_item, LAYOUT_ASSIGNEDPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_locations, LAYOUT_BOTTOMSHEETLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_fragment, LAYOUT_BRANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_item_section, LAYOUT_BRANDITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brands_view, LAYOUT_BRANDSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_section, LAYOUT_BUTTONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buttons_view, LAYOUT_BUTTONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_section, LAYOUT_CHATSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.claim_points_fragment, LAYOUT_CLAIMPOINTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_game_list_item, LAYOUT_COLLECTGAMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_game_scan_status_dialog, LAYOUT_COLLECTGAMESCANSTATUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_game_section, LAYOUT_COLLECTGAMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commissions_section, LAYOUT_COMMISSIONSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_redeem_voucher_dialog, LAYOUT_CONFIRMREDEEMVOUCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_view, LAYOUT_CONSENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consents_fragment, LAYOUT_CONSENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_fragment, LAYOUT_CONTACTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_no_location_fragment, LAYOUT_CONTACTUSNOLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.convert_points_dialog, LAYOUT_CONVERTPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_picker, LAYOUT_COUNTRYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_projects_view, LAYOUT_CURRENTPROJECTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employee_vacation_item, LAYOUT_EMPLOYEEVACATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourites_section, LAYOUT_FAVOURITESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_us_view_old, LAYOUT_FINDUSVIEWOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_membership_activity, LAYOUT_FRAGMENTACTIVITYMEMBERSHIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_other, LAYOUT_FRAGMENTACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_transaction, LAYOUT_FRAGMENTACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_news, LAYOUT_FRAGMENTADDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buttons, LAYOUT_FRAGMENTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_messages, LAYOUT_FRAGMENTCHATMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_threads, LAYOUT_FRAGMENTCHATTHREADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkbox_list, LAYOUT_FRAGMENTCHECKBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game_end, LAYOUT_FRAGMENTCOLLECTGAMEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game_progress, LAYOUT_FRAGMENTCOLLECTGAMEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game_start, LAYOUT_FRAGMENTCOLLECTGAMESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commissions, LAYOUT_FRAGMENTCOMMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consents, LAYOUT_FRAGMENTCONSENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_lead_profile, LAYOUT_FRAGMENTEDITLEADPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    // The puts follow the same order as the constants, so this entry starts block 1, local numbers
    // 51 to 100, and the entry before it ends block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_card, LAYOUT_FRAGMENTEMPLOYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_filter, LAYOUT_FRAGMENTEMPLOYEEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_list, LAYOUT_FRAGMENTEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_chat, LAYOUT_FRAGMENTINFOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_device_details, LAYOUT_FRAGMENTINVENTORYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_list, LAYOUT_FRAGMENTINVENTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge_base, LAYOUT_FRAGMENTKNOWLEDGEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leads_list, LAYOUT_FRAGMENTLEADSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leads_profile, LAYOUT_FRAGMENTLEADSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_links, LAYOUT_FRAGMENTLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_details, LAYOUT_FRAGMENTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_default_list, LAYOUT_FRAGMENTNEWSDEFAULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_pager_fragment, LAYOUT_FRAGMENTNEWSPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_account, LAYOUT_FRAGMENTPROFILEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_me, LAYOUT_FRAGMENTPROFILEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_overview, LAYOUT_FRAGMENTPROFILEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_details, LAYOUT_FRAGMENTPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_projects, LAYOUT_FRAGMENTPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_inventory, LAYOUT_FRAGMENTSCANINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spinning_wheel, LAYOUT_FRAGMENTSPINNINGWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_info, LAYOUT_FRAGMENTTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_qr, LAYOUT_FRAGMENTTRANSACTIONQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacation_add, LAYOUT_FRAGMENTVACATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacation_v2, LAYOUT_FRAGMENTVACATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list, LAYOUT_FRAGMENTVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weahter, LAYOUT_FRAGMENTWEAHTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_history, LAYOUT_FRAGMENTWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_section, LAYOUT_GALLERYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_fragment, LAYOUT_HTMLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_section, LAYOUT_HTMLSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_fragment, LAYOUT_IMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_zoom_fragment, LAYOUT_IMAGEZOOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_chat_section, LAYOUT_INFOCHATSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoices_dialog, LAYOUT_INVOICESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_absence_section, LAYOUT_ITEMABSENCESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_layout, LAYOUT_ITEMACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_picture, LAYOUT_ITEMBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_picture_news, LAYOUT_ITEMBIGPICTURENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_picture_voucher_section, LAYOUT_ITEMBIGPICTUREVOUCHERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
    // Block 2 begins here with local number 101. The entry just above, item_brand at 100, is the
    // last entry of block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_button, LAYOUT_ITEMBRANDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_layout, LAYOUT_ITEMBRANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_thread, LAYOUT_ITEMCHATTHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_news, LAYOUT_ITEMCIRCLENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_us_layout, LAYOUT_ITEMCONTACTUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_weather, LAYOUT_ITEMDAILYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee, LAYOUT_ITEMEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_filter, LAYOUT_ITEMEMPLOYEEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourites, LAYOUT_ITEMFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_section, LAYOUT_ITEMFORMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_layout, LAYOUT_ITEMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hourly_weather, LAYOUT_ITEMHOURLYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_html_news_secton, LAYOUT_ITEMHTMLNEWSSECTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory, LAYOUT_ITEMINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_2, LAYOUT_ITEMINVENTORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knowledge_base, LAYOUT_ITEMKNOWLEDGEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lead, LAYOUT_ITEMLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lead_note, LAYOUT_ITEMLEADNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_layout, LAYOUT_ITEMLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_layout_narrow, LAYOUT_ITEMLOCATIONLAYOUTNARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_layout_wide, LAYOUT_ITEMLOCATIONLAYOUTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mails_section, LAYOUT_ITEMMAILSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manuals_section, LAYOUT_ITEMMANUALSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_location, LAYOUT_ITEMMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myvacation, LAYOUT_ITEMMYVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opened_order, LAYOUT_ITEMOPENEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opening_hour, LAYOUT_ITEMOPENINGHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prize_categorie_section, LAYOUT_ITEMPRIZECATEGORIESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_inventory, LAYOUT_ITEMSECTIONINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_inventory_2, LAYOUT_ITEMSECTIONINVENTORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_location_layout, LAYOUT_ITEMSECTIONLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_location_layout_wide, LAYOUT_ITEMSECTIONLOCATIONLAYOUTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sidebar_alphabet, LAYOUT_ITEMSIDEBARALPHABET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_picture, LAYOUT_ITEMSMALLPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_picture_voucher, LAYOUT_ITEMSMALLPICTUREVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_info, LAYOUT_ITEMTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_info_child, LAYOUT_ITEMTEAMINFOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_info_section_header, LAYOUT_ITEMTEAMINFOSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_info_section_header_child, LAYOUT_ITEMTEAMINFOSECTIONHEADERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_layout, LAYOUT_ITEMTRANSACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_time_layout, LAYOUT_ITEMTRANSACTIONTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_old, LAYOUT_ITEMVOUCHEROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_simple, LAYOUT_ITEMVOUCHERSIMPLE);
    // Block 3 begins here with local number 151, handled by createBindingForLayouts151To199.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_tile, LAYOUT_ITEMVOUCHERTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_history, LAYOUT_ITEMWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.knowledge_base_section, LAYOUT_KNOWLEDGEBASESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_item, LAYOUT_LINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_tile_item, LAYOUT_LINKTILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.links_section, LAYOUT_LINKSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_card_fragment, LAYOUT_MYCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_card_section, LAYOUT_MYCARDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_pager_item, LAYOUT_NEWSPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opened_orders_dialog, LAYOUT_OPENEDORDERSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_fragment, LAYOUT_PDFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_activity, LAYOUT_PINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_dialog, LAYOUT_PINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_categories_view, LAYOUT_PRIZECATEGORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_details_dialog, LAYOUT_PRIZEDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_details_with_qr_dialog, LAYOUT_PRIZEDETAILSWITHQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_list_card_item, LAYOUT_PRIZELISTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_list_round_item, LAYOUT_PRIZELISTROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_list_round_item_section, LAYOUT_PRIZELISTROUNDITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_list_square_item, LAYOUT_PRIZELISTSQUAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prize_qr_dialog, LAYOUT_PRIZEQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_item, LAYOUT_PROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.projects_section, LAYOUT_PROJECTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_dialog, LAYOUT_QRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_points_dialog, LAYOUT_REDEEMPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_voucher_dialog, LAYOUT_REDEEMVOUCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_section, LAYOUT_REGISTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roller_banner_section, LAYOUT_ROLLERBANNERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_section, LAYOUT_SCANSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_section, LAYOUT_SEARCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_section_view, LAYOUT_SEARCHSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_brand_fragment, LAYOUT_SINGLEBRANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_item_section, LAYOUT_SINGLEITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinning_wheel_dialog, LAYOUT_SPINNINGWHEELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinning_wheel_section, LAYOUT_SPINNINGWHEELSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tier_item, LAYOUT_TIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_subtitle_section, LAYOUT_TITLESUBTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.udf3_item_section, LAYOUT_UDF3ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.udf_list_wide_item_section, LAYOUT_UDFLISTWIDEITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_dialog, LAYOUT_VOUCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_pin_dialog, LAYOUT_VOUCHERPINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_qr_dialog, LAYOUT_VOUCHERQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wide_view, LAYOUT_WIDEVIEW);
    // The 199th and final put. A layout that has a constant and a case but no put here is still
    // unknown to getDataBinder, because the lookup returns 0 before any case is consulted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_fragment, LAYOUT_YOUTUBEFRAGMENT);
  }

  /**
   * Each call returns a new list holding a new instance of the androidx databinding library's
   * mapper for its baseAdapters package. This is the one place this mapper names another mapper it
   * depends on. The list capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding. The view's tag is read only after the layout
   * id is known to this mapper, so views of foreign layouts are never inspected. Within these
   * layouts a missing tag raises RuntimeException, a wrong tag raises IllegalArgumentException in
   * the chosen case, and a matching tag yields a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Gives 0 for any R.layout id that the static block never put, for example a layout whose
    // binding belongs to another mapper. The test below then goes straight to the final return of
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chosen method, so no case needs to read it again.
      final Object tag = view.getTag();
      // For a layout this mapper knows, a missing tag is treated as a broken view, not as an
      // unknown layout, so the method throws instead of returning null. This happens before
      // dispatch, which means an untagged view always gets RuntimeException and never the
      // per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are split into groups of 50, each handled by its own method
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: item_menu has local number 130, so group = 129 / 50 = 2 and
      // createBindingForLayouts101To150 builds its MenuItemBinding. The - 1 keeps each block's
      // upper bound in its own group: 50 gives 49 / 50 = 0, whereas 50 / 50 would give 1 and send
      // it to a method that has no case for it.
      if (group == 0) {
        return createBindingForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return createBindingForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 2) {
        return createBindingForLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        // Group 3 covers 151 to 199. Because the lookup yields nothing above 199, no test for
        // group 4 is needed.
        return createBindingForLayouts151To199(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. A 200th layout would have group
    // (200 - 1) / 50 = 3 and need a case in the last method; a 201st would have group 4 and need
    // both a new method and a new test here, or its views would come back null.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case compares its one expected tag string with
   * String.equals, so a tag that is not a String never matches. On a mismatch it throws
   * IllegalArgumentException naming the layout, with the tag added through its toString. Every
   * successful call constructs a new binding from the component and view passed in; nothing is
   * cached.
   */
  private final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case label is a private static final int with a constant initializer, which is what
    // lets these fields serve as switch labels.
    switch (localizedLayoutId) {
      case  LAYOUT_ABOUTUSVIEW: {
        // The expected tag is "layout/", the layout name, then "_0", and it is the same string
        // LayoutTagIds maps to R.layout.about_us_view. Renaming a layout means changing this
        // string, that key, the put in the static block and the constant together; missing one
        // makes its views either unknown or rejected here.
        if ("layout/about_us_view_0".equals(tag)) {
          return new AboutUsBinding(bindingComponent, view);
        }
        // The case is chosen by the layout id, not by the tag. A view tagged
        // "layout/activity_header_0" passed in with about_us_view's id therefore ends up here
        // rather than in the activity_header case.
        throw new IllegalArgumentException("The tag for about_us_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETSYNCDATALOADING: {
        if ("layout/activity_getsyncdata_loading_0".equals(tag)) {
          return new AppBlockerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_getsyncdata_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADER: {
        if ("layout/activity_header_0".equals(tag)) {
          return new HeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINITIAL: {
        if ("layout/activity_initial_0".equals(tag)) {
          // ActivityInitialBindingImpl comes from com.ralderel.databinding, not app.ui.binding;
          // both packages are imported at the top.
          return new ActivityInitialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPOINTSDIALOG: {
        // AddPointsDialogBindingImpl is imported from com.ralderel.databinding, this mapper's own
        // package's databinding subpackage, not from app.ui.binding like most bindings here.
        if ("layout/add_points_dialog_0".equals(tag)) {
          return new AddPointsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_points_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPOINTSMANUALLYDIALOG: {
        if ("layout/add_points_manually_dialog_0".equals(tag)) {
          // GuestDetailsBinding binds app.ui.binding.AddPointsDialogBinding, whose layout this is.
          return new GuestDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_points_manually_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSIGNEDPROJECTITEM: {
        if ("layout/assigned_project_item_0".equals(tag)) {
          return new ProjectLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assigned_project_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLOCATIONS: {
        if ("layout/bottom_sheet_locations_0".equals(tag)) {
          // The class built here is app.ui.binding.ListContentBindingImpl, written out in full
          // because it is not among the imports. The imported BottomSheetLocationsBindingImpl is a
          // different class and is not constructed in this case.
          return new app.ui.binding.ListContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDFRAGMENT: {
        if ("layout/brand_fragment_0".equals(tag)) {
          return new StyledLocationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for brand_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDITEMSECTION: {
        if ("layout/brand_item_section_0".equals(tag)) {
          // BrandCardBindingImpl comes from app.ui.binding. The Impl suffix does not indicate a
          // package, so check the imports before moving or renaming such a class.
          return new BrandCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for brand_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDSVIEW: {
        if ("layout/brands_view_0".equals(tag)) {
          return new BrandsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for brands_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONSECTION: {
        if ("layout/button_section_0".equals(tag)) {
          return new CardButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for button_section is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONSVIEW: {
        if ("layout/buttons_view_0".equals(tag)) {
          return new UdfRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buttons_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new LocationButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATSECTION: {
        if ("layout/chat_section_0".equals(tag)) {
          return new UnreadBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_section is invalid. Received: " + tag);
      }
      case  LAYOUT_CLAIMPOINTSFRAGMENT: {
        if ("layout/claim_points_fragment_0".equals(tag)) {
          return new TransferFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for claim_points_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTGAMELISTITEM: {
        if ("layout/collect_game_list_item_0".equals(tag)) {
          // Written out in full because app.ui.binding.BriviZoListItemBindingImpl is not imported.
          // The neighbouring collect_game_section case builds BriviZoItemBinding, a separate
          // class, so the two must not be swapped.
          return new app.ui.binding.BriviZoListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collect_game_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTGAMESCANSTATUSDIALOG: {
        if ("layout/collect_game_scan_status_dialog_0".equals(tag)) {
          return new GameProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collect_game_scan_status_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTGAMESECTION: {
        if ("layout/collect_game_section_0".equals(tag)) {
          // collect_game_section has local number 20 and sits beside collect_game_list_item (18)
          // and collect_game_scan_status_dialog (19). Each of the three builds a different binding
          // class.
          return new BriviZoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collect_game_section is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSIONSSECTION: {
        if ("layout/commissions_section_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commissions_section is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMREDEEMVOUCHERDIALOG: {
        if ("layout/confirm_redeem_voucher_dialog_0".equals(tag)) {
          return new DialogFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for confirm_redeem_voucher_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSENTVIEW: {
        if ("layout/consent_view_0".equals(tag)) {
          return new ConsentCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consent_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSENTSFRAGMENT: {
        if ("layout/consents_fragment_0".equals(tag)) {
          return new ConsentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consents_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSFRAGMENT: {
        if ("layout/contact_us_fragment_0".equals(tag)) {
          return new LocationFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSNOLOCATIONFRAGMENT: {
        if ("layout/contact_us_no_location_fragment_0".equals(tag)) {
          return new StyledFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_no_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERTPOINTSDIALOG: {
        if ("layout/convert_points_dialog_0".equals(tag)) {
          return new CommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convert_points_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYPICKER: {
        if ("layout/country_picker_0".equals(tag)) {
          return new CountryCodePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for country_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTPROJECTSVIEW: {
        if ("layout/current_projects_view_0".equals(tag)) {
          return new LocationsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for current_projects_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITTEXTDIALOG: {
        if ("layout/edit_text_dialog_0".equals(tag)) {
          // edit_text_dialog builds PinDialogBinding, while pin_dialog at local number 165 builds
          // PinDialogBinding3. The names differ only by the trailing digit, so check which layout
          // each one serves before editing either.
          return new PinDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPLOYEEVACATIONITEM: {
        if ("layout/employee_vacation_item_0".equals(tag)) {
          return new LinearTextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for employee_vacation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVOURITESSECTION: {
        if ("layout/favourites_section_0".equals(tag)) {
          return new FavouritesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for favourites_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FINDUSVIEWOLD: {
        if ("layout/find_us_view_old_0".equals(tag)) {
          return new LocationMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for find_us_view_old is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new HistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYMEMBERSHIPACTIVITY: {
        if ("layout/fragment_activity_membership_activity_0".equals(tag)) {
          return new VoucherDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_membership_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYOTHER: {
        if ("layout/fragment_activity_other_0".equals(tag)) {
          return new PreviewStyleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYTRANSACTION: {
        if ("layout/fragment_activity_transaction_0".equals(tag)) {
          // ProfileDetailsBinding serves fragment_activity_transaction. ProfileDetailsBindingImpl,
          // built for fragment_profile_me at number 71, is a separate import, and using one for
          // the other's view would break that view's binding.
          return new ProfileDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWS: {
        if ("layout/fragment_add_news_0".equals(tag)) {
          return new NewsFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUTTONS: {
        if ("layout/fragment_buttons_0".equals(tag)) {
          return new ButtonsBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new ChatLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATMESSAGES: {
        if ("layout/fragment_chat_messages_0".equals(tag)) {
          return new ChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATTHREADS: {
        if ("layout/fragment_chat_threads_0".equals(tag)) {
          return new ChatThreadsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_threads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKBOXLIST: {
        if ("layout/fragment_checkbox_list_0".equals(tag)) {
          return new CheckboxSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkbox_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTGAMEEND: {
        if ("layout/fragment_collect_game_end_0".equals(tag)) {
          return new RewardAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_game_end is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTGAMEPROGRESS: {
        if ("layout/fragment_collect_game_progress_0".equals(tag)) {
          // BriviZoBindingImpl is the third BriviZo-named class in this method, alongside
          // BriviZoListItemBindingImpl and BriviZoItemBinding, and each serves its own layout.
          return new BriviZoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_game_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTGAMESTART: {
        if ("layout/fragment_collect_game_start_0".equals(tag)) {
          return new AnimatedBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_game_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMISSIONS: {
        if ("layout/fragment_commissions_0".equals(tag)) {
          return new InvoicesCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENTS: {
        if ("layout/fragment_consents_0".equals(tag)) {
          return new ScrollContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITLEADPROFILE: {
        if ("layout/fragment_edit_lead_profile_0".equals(tag)) {
          return new StyleEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_lead_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported, unlike
          // the Impl classes from that package listed at the top.
          return new com.ralderel.databinding.FragmentEditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
    }
    // Returns null for a number with no case here. getDataBinder only passes 1 to 50 to this
    // method, so a layout numbered in this range must have a case, or its views get null instead
    // of a binding or an error.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100 with the same rules as the first method: an exact
   * tag match gives a new binding, and anything else throws IllegalArgumentException naming the
   * layout. The split into four methods keeps each switch to at most 50 cases.
   */
  private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Local number 51, the first case of this method: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTEMPLOYEECARD: {
        if ("layout/fragment_employee_card_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYEEFILTER: {
        if ("layout/fragment_employee_filter_0".equals(tag)) {
          return new FilterPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYEELIST: {
        if ("layout/fragment_employee_list_0".equals(tag)) {
          return new EmployeeListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITES: {
        if ("layout/fragment_favourites_0".equals(tag)) {
          // Named in full from com.ralderel.databinding. It is not the imported FavouritesBinding
          // or FavouritesBinding2; the latter serves favourites_section at number 32.
          return new com.ralderel.databinding.FragmentFavouritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILES: {
        if ("layout/fragment_files_0".equals(tag)) {
          return new FilesListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new GalleryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOCHAT: {
        if ("layout/fragment_info_chat_0".equals(tag)) {
          // The three locations-list classes serve three layouts: LocationsListBinding for
          // current_projects_view (29), this LocationsListBinding2 for fragment_info_chat (57) and
          // LocationsListBinding3 for single_brand_fragment (185).
          return new LocationsListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYDEVICEDETAILS: {
        if ("layout/fragment_inventory_device_details_0".equals(tag)) {
          return new InventoryDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_device_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYLIST: {
        if ("layout/fragment_inventory_list_0".equals(tag)) {
          return new EquipmentsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICES: {
        if ("layout/fragment_invoices_0".equals(tag)) {
          return new InvoiceSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKNOWLEDGEBASE: {
        if ("layout/fragment_knowledge_base_0".equals(tag)) {
          return new LayoutMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_knowledge_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADSLIST: {
        if ("layout/fragment_leads_list_0".equals(tag)) {
          return new StyleFiltersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leads_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADSPROFILE: {
        if ("layout/fragment_leads_profile_0".equals(tag)) {
          return new LeadDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leads_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKS: {
        if ("layout/fragment_links_0".equals(tag)) {
          return new LinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONDETAILS: {
        if ("layout/fragment_location_details_0".equals(tag)) {
          return new ContactDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new LocationsMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDEFAULTLIST: {
        if ("layout/fragment_news_default_list_0".equals(tag)) {
          return new VoucherListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_default_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSPAGERFRAGMENT: {
        if ("layout/fragment_news_pager_fragment_0".equals(tag)) {
          return new BackgroundPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_pager_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEACCOUNT: {
        if ("layout/fragment_profile_account_0".equals(tag)) {
          return new DetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEME: {
        if ("layout/fragment_profile_me_0".equals(tag)) {
          // ProfileDetailsBindingImpl is imported from app.ui.binding and must not be confused
          // with ProfileDetailsBinding, which fragment_activity_transaction uses at number 37.
          return new ProfileDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEOVERVIEW: {
        if ("layout/fragment_profile_overview_0".equals(tag)) {
          return new TierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTDETAILS: {
        if ("layout/fragment_project_details_0".equals(tag)) {
          return new StyledScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTS: {
        if ("layout/fragment_projects_0".equals(tag)) {
          return new ProjectsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANINVENTORY: {
        if ("layout/fragment_scan_inventory_0".equals(tag)) {
          return new BarcodeScannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported.
          return new com.ralderel.databinding.FragmentSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPINNINGWHEEL: {
        if ("layout/fragment_spinning_wheel_0".equals(tag)) {
          return new SpinnerScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spinning_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERS: {
        if ("layout/fragment_stickers_0".equals(tag)) {
          return new StickersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMINFO: {
        if ("layout/fragment_team_info_0".equals(tag)) {
          return new InfoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELINE: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new TimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONQR: {
        if ("layout/fragment_transaction_qr_0".equals(tag)) {
          return new ItemQrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVACATIONADD: {
        if ("layout/fragment_vacation_add_0".equals(tag)) {
          return new AddVacationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vacation_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVACATIONV2: {
        if ("layout/fragment_vacation_v2_0".equals(tag)) {
          return new VacationSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vacation_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLIST: {
        if ("layout/fragment_voucher_list_0".equals(tag)) {
          return new VoucherListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEAHTER: {
        if ("layout/fragment_weahter_0".equals(tag)) {
          return new StyledHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weahter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKHISTORY: {
        if ("layout/fragment_work_history_0".equals(tag)) {
          return new WorkHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_history is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYSECTION: {
        if ("layout/gallery_section_0".equals(tag)) {
          return new GallerySectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gallery_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HTMLFRAGMENT: {
        if ("layout/html_fragment_0".equals(tag)) {
          return new NewsWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for html_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HTMLSECTION: {
        if ("layout/html_section_0".equals(tag)) {
          return new DescriptionWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for html_section is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEFRAGMENT: {
        if ("layout/image_fragment_0".equals(tag)) {
          return new ImageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEZOOMFRAGMENT: {
        if ("layout/image_zoom_fragment_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_zoom_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOCHATSECTION: {
        if ("layout/info_chat_section_0".equals(tag)) {
          return new ChatInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for info_chat_section is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICESDIALOG: {
        if ("layout/invoices_dialog_0".equals(tag)) {
          return new InvoiceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invoices_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABSENCESECTION: {
        if ("layout/item_absence_section_0".equals(tag)) {
          return new AbsenceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_absence_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYLAYOUT: {
        if ("layout/item_activity_layout_0".equals(tag)) {
          return new ActivityItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGPICTURE: {
        if ("layout/item_big_picture_0".equals(tag)) {
          // ItemBigPictureBindingImpl is imported from com.ralderel.databinding. The next two
          // cases, for the news and voucher-section variants of the big picture layout, use
          // app.ui.binding classes.
          return new ItemBigPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_big_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGPICTURENEWS: {
        if ("layout/item_big_picture_news_0".equals(tag)) {
          // NewsItemBindingImpl serves item_big_picture_news (98). NewsItemBinding2, a different
          // class, serves item_html_news_secton at 117.
          return new NewsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_big_picture_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGPICTUREVOUCHERSECTION: {
        if ("layout/item_big_picture_voucher_section_0".equals(tag)) {
          return new VoucherDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_big_picture_voucher_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRAND: {
        if ("layout/item_brand_0".equals(tag)) {
          // Local number 100, the last case here. item_brand_button at 101 shares its name prefix
          // but is handled by createBindingForLayouts101To150.
          return new LocationCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 100, which getDataBinder's arithmetic never passes
    // here. A layout renumbered into this range needs a case in this switch.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150. It follows the same exact-match,
   * throw-on-mismatch rule and creates a new binding on each call.
   */
  private final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Local number 101: (101 - 1) / 50 = 2, the first case of this method.
      case  LAYOUT_ITEMBRANDBUTTON: {
        if ("layout/item_brand_button_0".equals(tag)) {
          return new BadgeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDLAYOUT: {
        if ("layout/item_brand_layout_0".equals(tag)) {
          return new BrandItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTHREAD: {
        if ("layout/item_chat_thread_0".equals(tag)) {
          return new MessageThreadItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_thread is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKBOX: {
        if ("layout/item_checkbox_0".equals(tag)) {
          // CheckboxItemBindingImpl serves the single item_checkbox layout, while the list screen
          // fragment_checkbox_list at 43 uses CheckboxSettingsBinding.
          return new CheckboxItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCIRCLENEWS: {
        if ("layout/item_circle_news_0".equals(tag)) {
          return new VoucherItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTUSLAYOUT: {
        if ("layout/item_contact_us_layout_0".equals(tag)) {
          return new ActivityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYWEATHER: {
        if ("layout/item_daily_weather_0".equals(tag)) {
          return new WeatherIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEE: {
        if ("layout/item_employee_0".equals(tag)) {
          return new VoucherItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEEFILTER: {
        if ("layout/item_employee_filter_0".equals(tag)) {
          return new ThemeOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITES: {
        if ("layout/item_favourites_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported.
          return new com.ralderel.databinding.ItemFavouritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILE: {
        if ("layout/item_file_0".equals(tag)) {
          return new FileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMSECTION: {
        if ("layout/item_form_section_0".equals(tag)) {
          return new FavouriteCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_form_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new StyleGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERLAYOUT: {
        if ("layout/item_header_layout_0".equals(tag)) {
          return new TextColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOURLYWEATHER: {
        if ("layout/item_hourly_weather_0".equals(tag)) {
          return new WeatherItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hourly_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHTMLNEWSSECTON: {
        if ("layout/item_html_news_secton_0".equals(tag)) {
          return new NewsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_html_news_secton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORY: {
        if ("layout/item_inventory_0".equals(tag)) {
          return new VoucherItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORY2: {
        // The layout name already ends in "_2", so the tag is "layout/item_inventory_2_0". Because
        // equals needs an exact match, a view tagged "layout/item_inventory_0" never lands here;
        // it fails with IllegalArgumentException.
        if ("layout/item_inventory_2_0".equals(tag)) {
          return new CardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICE: {
        if ("layout/item_invoice_0".equals(tag)) {
          return new DividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKNOWLEDGEBASE: {
        if ("layout/item_knowledge_base_0".equals(tag)) {
          return new SurveysTilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_knowledge_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEAD: {
        if ("layout/item_lead_0".equals(tag)) {
          return new StatusTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lead is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEADNOTE: {
        if ("layout/item_lead_note_0".equals(tag)) {
          return new StyleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lead_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONLAYOUT: {
        if ("layout/item_location_layout_0".equals(tag)) {
          return new LocationItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONLAYOUTNARROW: {
        if ("layout/item_location_layout_narrow_0".equals(tag)) {
          return new LocationItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location_layout_narrow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONLAYOUTWIDE: {
        if ("layout/item_location_layout_wide_0".equals(tag)) {
          // The three item_location_layout variants build three classes: LocationItemBinding2 for
          // the plain layout (124), LocationItemBinding4 for the narrow one (125) and
          // LocationItemBindingImpl for this wide one (126).
          return new LocationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location_layout_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAILSSECTION: {
        if ("layout/item_mails_section_0".equals(tag)) {
          return new NewsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mails_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANUALSSECTION: {
        if ("layout/item_manuals_section_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported.
          return new com.ralderel.databinding.ItemManualsSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manuals_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPLOCATION: {
        if ("layout/item_map_location_0".equals(tag)) {
          return new NavigationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_map_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYVACATION: {
        if ("layout/item_myvacation_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_myvacation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENEDORDER: {
        if ("layout/item_opened_order_0".equals(tag)) {
          return new CardItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_opened_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENINGHOUR: {
        if ("layout/item_opening_hour_0".equals(tag)) {
          return new DotItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_opening_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIZECATEGORIESECTION: {
        if ("layout/item_prize_categorie_section_0".equals(tag)) {
          return new PrizeCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prize_categorie_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new LastSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONINVENTORY: {
        if ("layout/item_section_inventory_0".equals(tag)) {
          return new AssetInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONINVENTORY2: {
        if ("layout/item_section_inventory_2_0".equals(tag)) {
          return new CardHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_inventory_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONLOCATIONLAYOUT: {
        if ("layout/item_section_location_layout_0".equals(tag)) {
          return new SquareLocationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECTIONLOCATIONLAYOUTWIDE: {
        if ("layout/item_section_location_layout_wide_0".equals(tag)) {
          // The wide section layout (139) builds LocationSummaryBindingImpl, while the plain
          // section layout (138) builds SquareLocationItemBinding, so the two section variants do
          // not share a class.
          return new LocationSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_location_layout_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIDEBARALPHABET: {
        if ("layout/item_sidebar_alphabet_0".equals(tag)) {
          return new SectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sidebar_alphabet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLPICTURE: {
        if ("layout/item_small_picture_0".equals(tag)) {
          return new VoucherItemBinding14(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLPICTUREVOUCHER: {
        if ("layout/item_small_picture_voucher_0".equals(tag)) {
          return new VoucherItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_picture_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMINFO: {
        if ("layout/item_team_info_0".equals(tag)) {
          return new GuidTeamInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_team_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMINFOCHILD: {
        if ("layout/item_team_info_child_0".equals(tag)) {
          return new TeamItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_team_info_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMINFOSECTIONHEADER: {
        if ("layout/item_team_info_section_header_0".equals(tag)) {
          return new TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_team_info_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMINFOSECTIONHEADERCHILD: {
        if ("layout/item_team_info_section_header_child_0".equals(tag)) {
          return new StyleHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_team_info_section_header_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONLAYOUT: {
        if ("layout/item_transaction_layout_0".equals(tag)) {
          return new TransactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONTIMELAYOUT: {
        if ("layout/item_transaction_time_layout_0".equals(tag)) {
          return new SearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHEROLD: {
        if ("layout/item_voucher_old_0".equals(tag)) {
          return new VoucherItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERSIMPLE: {
        // Local number 150: (150 - 1) / 50 = 2, the last case of this method. item_voucher_tile,
        // the next layout in order, is handled by the last method.
        if ("layout/item_voucher_simple_0".equals(tag)) {
          return new VoucherItemBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_simple is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150. A layout renumbered into this range needs a
    // case here, or its views get null.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 199, the last block. It has only 49 cases, so a 200th
   * layout would still be dispatched here by getDataBinder and would need its case added to this
   * switch.
   */
  private final ViewDataBinding createBindingForLayouts151To199(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_ITEMVOUCHERTILE: {
        // Local number 151: (151 - 1) / 50 = 3, the first case of the last block.
        if ("layout/item_voucher_tile_0".equals(tag)) {
          return new VoucherItemBinding12(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKHISTORY: {
        if ("layout/item_work_history_0".equals(tag)) {
          return new DayDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_work_history is invalid. Received: " + tag);
      }
      case  LAYOUT_KNOWLEDGEBASESECTION: {
        if ("layout/knowledge_base_section_0".equals(tag)) {
          return new LogoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for knowledge_base_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKITEM: {
        if ("layout/link_item_0".equals(tag)) {
          return new StyleColorsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKTILEITEM: {
        if ("layout/link_tile_item_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported, while
          // link_item just above builds the imported StyleColorsBinding.
          return new com.ralderel.databinding.LinkTileItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for link_tile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINKSSECTION: {
        if ("layout/links_section_0".equals(tag)) {
          return new LinksBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for links_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new StyledFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCARDFRAGMENT: {
        if ("layout/my_card_fragment_0".equals(tag)) {
          return new LoyaltyQrFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCARDSECTION: {
        if ("layout/my_card_section_0".equals(tag)) {
          return new QrCodeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_card_section is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new LevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPAGERITEM: {
        if ("layout/news_pager_item_0".equals(tag)) {
          // SimpleItemBindingImpl is imported from app.ui.binding and serves only news_pager_item.
          return new SimpleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENEDORDERSDIALOG: {
        if ("layout/opened_orders_dialog_0".equals(tag)) {
          return new OpenedOrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for opened_orders_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFFRAGMENT: {
        if ("layout/pdf_fragment_0".equals(tag)) {
          return new PdfViewBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pdf_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PINACTIVITY: {
        if ("layout/pin_activity_0".equals(tag)) {
          return new PinEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PINDIALOG: {
        if ("layout/pin_dialog_0".equals(tag)) {
          // pin_dialog (165) builds PinDialogBinding3. PinDialogBinding, without the digit, serves
          // edit_text_dialog at number 30.
          return new PinDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZECATEGORIESVIEW: {
        if ("layout/prize_categories_view_0".equals(tag)) {
          return new PrizeCategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_categories_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZEDETAILSDIALOG: {
        if ("layout/prize_details_dialog_0".equals(tag)) {
          return new VoucherDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZEDETAILSWITHQRDIALOG: {
        if ("layout/prize_details_with_qr_dialog_0".equals(tag)) {
          return new StyleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_details_with_qr_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZELISTCARDITEM: {
        if ("layout/prize_list_card_item_0".equals(tag)) {
          return new PrizeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_list_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZELISTROUNDITEM: {
        if ("layout/prize_list_round_item_0".equals(tag)) {
          return new StyledCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_list_round_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZELISTROUNDITEMSECTION: {
        if ("layout/prize_list_round_item_section_0".equals(tag)) {
          return new CardItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_list_round_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZELISTSQUAREITEM: {
        if ("layout/prize_list_square_item_0".equals(tag)) {
          return new ImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_list_square_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZEQRDIALOG: {
        if ("layout/prize_qr_dialog_0".equals(tag)) {
          return new VoucherCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prize_qr_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTITEM: {
        if ("layout/project_item_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported.
          // assigned_project_item at 8 builds ProjectLogoBinding, a different class.
          return new com.ralderel.databinding.ProjectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for project_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROJECTSSECTION: {
        if ("layout/projects_section_0".equals(tag)) {
          return new ProjectsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for projects_section is invalid. Received: " + tag);
      }
      case  LAYOUT_QRDIALOG: {
        if ("layout/qr_dialog_0".equals(tag)) {
          return new QrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for qr_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMPOINTSDIALOG: {
        if ("layout/redeem_points_dialog_0".equals(tag)) {
          return new GuestFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for redeem_points_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMVOUCHERDIALOG: {
        if ("layout/redeem_voucher_dialog_0".equals(tag)) {
          return new VoucherDetailsBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for redeem_voucher_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERACTIVITY: {
        if ("layout/register_activity_0".equals(tag)) {
          return new RegisterFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSECTION: {
        if ("layout/register_section_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for register_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROLLERBANNERSECTION: {
        if ("layout/roller_banner_section_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for roller_banner_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANSECTION: {
        if ("layout/scan_section_0".equals(tag)) {
          return new ScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSECTION: {
        if ("layout/search_section_0".equals(tag)) {
          return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSECTIONVIEW: {
        if ("layout/search_section_view_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_section_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEBRANDFRAGMENT: {
        if ("layout/single_brand_fragment_0".equals(tag)) {
          return new LocationsListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for single_brand_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEITEMSECTION: {
        if ("layout/single_item_section_0".equals(tag)) {
          return new SingleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for single_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNINGWHEELDIALOG: {
        if ("layout/spinning_wheel_dialog_0".equals(tag)) {
          // spinning_wheel_dialog (187) builds ProductVariantsBindingImpl, and
          // spinning_wheel_section (188) builds SpinnerBinding. Each has its own tag check, so the
          // two are never interchangeable.
          return new ProductVariantsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinning_wheel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNINGWHEELSECTION: {
        if ("layout/spinning_wheel_section_0".equals(tag)) {
          return new SpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinning_wheel_section is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERITEM: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new ItemImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIERITEM: {
        if ("layout/tier_item_0".equals(tag)) {
          return new ImageDotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tier_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLESUBTITLESECTION: {
        if ("layout/title_subtitle_section_0".equals(tag)) {
          return new ItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_subtitle_section is invalid. Received: " + tag);
      }
      case  LAYOUT_UDF3ITEMSECTION: {
        if ("layout/udf3_item_section_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported. The
          // tag contains "udf3" exactly as the layout name has it.
          return new com.ralderel.databinding.Udf3ItemSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for udf3_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_UDFLISTWIDEITEMSECTION: {
        if ("layout/udf_list_wide_item_section_0".equals(tag)) {
          // Named in full from com.ralderel.databinding because this class is not imported.
          // wide_view at 198 builds UdfListWideBinding, a different class.
          return new com.ralderel.databinding.UdfListWideItemSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for udf_list_wide_item_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERDIALOG: {
        if ("layout/voucher_dialog_0".equals(tag)) {
          return new VoucherDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERPINDIALOG: {
        if ("layout/voucher_pin_dialog_0".equals(tag)) {
          // Named in full from com.ralderel.databinding. pin_dialog and edit_text_dialog use other
          // PIN-named classes.
          return new com.ralderel.databinding.VoucherPinDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_pin_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERQRDIALOG: {
        if ("layout/voucher_qr_dialog_0".equals(tag)) {
          return new RewardVoucherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_qr_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEW: {
        if ("layout/web_view_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDEVIEW: {
        if ("layout/wide_view_0".equals(tag)) {
          return new UdfListWideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wide_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBEFRAGMENT: {
        if ("layout/youtube_fragment_0".equals(tag)) {
          // Local number 199: (199 - 1) / 50 = 3, the last case anywhere in the dispatch.
          return new YoutubePlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 151 to 199. That includes 200, because (200 - 1) / 50 is
    // still 3.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. It shares the first view's tag rule with
   * the single-view overload, so both overloads reject the same untagged views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below never indexes an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload: 0 means the layout is not this mapper's and the tag
    // is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the tags of the other views are not examined.
      final Object tag = views[0].getTag();
      // Throws even though no binding would be returned, so an untagged first view of a known
      // layout fails here as it does in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // only the tag is validated; no binding is created for several root views
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id, with 0 for a null or unknown tag, the same
   * "not found" value as INTERNAL_LAYOUT_ID_LOOKUP. Worked example: "layout/item_menu_0" gives
   * R.layout.item_menu; passing that to getDataBinder gives local number 130 and a
   * MenuItemBinding. "layout/item_menu" without the _0 is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also yield null here, so this early return does not
    // change the result. It only skips the lookup, and on a first call with a null tag it also
    // avoids building LayoutTagIds.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes the nested class, so its 199 puts run on the first
    // getLayoutId call with a non-null tag rather than when this outer class loads.
    Integer tmpVal = LayoutTagIds.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the table is built only when first used. Java class initialization
   * runs its static block once, even when getLayoutId is called from several threads at the same
   * time.
   */
  private static class LayoutTagIds {
    /**
     * Keys are full tag strings and values are boxed R.layout ids from the same R class imported
     * at the top. 199 is only a starting capacity, and the map still grows if more keys are put.
     */
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(199);

    static {
      // Each key must be exactly the string the matching case compares against. Otherwise
      // getLayoutId and getDataBinder disagree: a tag that maps to a layout here but differs in
      // its case throws IllegalArgumentException there.
      sKeys.put("layout/about_us_view_0", pl.selvario.mylbpro.R.layout.about_us_view);
      sKeys.put("layout/activity_getsyncdata_loading_0", pl.selvario.mylbpro.R.layout.activity_getsyncdata_loading);
      sKeys.put("layout/activity_header_0", pl.selvario.mylbpro.R.layout.activity_header);
      sKeys.put("layout/activity_initial_0", pl.selvario.mylbpro.R.layout.activity_initial);
      sKeys.put("layout/activity_main_0", pl.selvario.mylbpro.R.layout.activity_main);
      sKeys.put("layout/add_points_dialog_0", pl.selvario.mylbpro.R.layout.add_points_dialog);
      sKeys.put("layout/add_points_manually_dialog_0", pl.selvario.mylbpro.R.layout.add_points_manually_dialog);
      sKeys.put("layout/assigned_project_item_0", pl.selvario.mylbpro.R.layout.assigned_project_item);
      sKeys.put("layout/bottom_sheet_locations_0", pl.selvario.mylbpro.R.layout.bottom_sheet_locations);
      sKeys.put("layout/brand_fragment_0", pl.selvario.mylbpro.R.layout.brand_fragment);
      sKeys.put("layout/brand_item_section_0", pl.selvario.mylbpro.R.layout.brand_item_section);
      sKeys.put("layout/brands_view_0", pl.selvario.mylbpro.R.layout.brands_view);
      sKeys.put("layout/button_section_0", pl.selvario.mylbpro.R.layout.button_section);
      sKeys.put("layout/buttons_view_0", pl.selvario.mylbpro.R.layout.buttons_view);
      sKeys.put("layout/chat_fragment_0", pl.selvario.mylbpro.R.layout.chat_fragment);
      sKeys.put("layout/chat_section_0", pl.selvario.mylbpro.R.layout.chat_section);
      sKeys.put("layout/claim_points_fragment_0", pl.selvario.mylbpro.R.layout.claim_points_fragment);
      sKeys.put("layout/collect_game_list_item_0", pl.selvario.mylbpro.R.layout.collect_game_list_item);
      sKeys.put("layout/collect_game_scan_status_dialog_0", pl.selvario.mylbpro.R.layout.collect_game_scan_status_dialog);
      sKeys.put("layout/collect_game_section_0", pl.selvario.mylbpro.R.layout.collect_game_section);
      sKeys.put("layout/commissions_section_0", pl.selvario.mylbpro.R.layout.commissions_section);
      sKeys.put("layout/confirm_redeem_voucher_dialog_0", pl.selvario.mylbpro.R.layout.confirm_redeem_voucher_dialog);
      sKeys.put("layout/consent_view_0", pl.selvario.mylbpro.R.layout.consent_view);
      sKeys.put("layout/consents_fragment_0", pl.selvario.mylbpro.R.layout.consents_fragment);
      sKeys.put("layout/contact_us_fragment_0", pl.selvario.mylbpro.R.layout.contact_us_fragment);
      sKeys.put("layout/contact_us_no_location_fragment_0", pl.selvario.mylbpro.R.layout.contact_us_no_location_fragment);
      sKeys.put("layout/convert_points_dialog_0", pl.selvario.mylbpro.R.layout.convert_points_dialog);
      sKeys.put("layout/country_picker_0", pl.selvario.mylbpro.R.layout.country_picker);
      sKeys.put("layout/current_projects_view_0", pl.selvario.mylbpro.R.layout.current_projects_view);
      sKeys.put("layout/edit_text_dialog_0", pl.selvario.mylbpro.R.layout.edit_text_dialog);
      sKeys.put("layout/employee_vacation_item_0", pl.selvario.mylbpro.R.layout.employee_vacation_item);
      sKeys.put("layout/favourites_section_0", pl.selvario.mylbpro.R.layout.favourites_section);
      sKeys.put("layout/find_us_view_old_0", pl.selvario.mylbpro.R.layout.find_us_view_old);
      sKeys.put("layout/fragment_activity_0", pl.selvario.mylbpro.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_membership_activity_0", pl.selvario.mylbpro.R.layout.fragment_activity_membership_activity);
      sKeys.put("layout/fragment_activity_other_0", pl.selvario.mylbpro.R.layout.fragment_activity_other);
      sKeys.put("layout/fragment_activity_transaction_0", pl.selvario.mylbpro.R.layout.fragment_activity_transaction);
      sKeys.put("layout/fragment_add_news_0", pl.selvario.mylbpro.R.layout.fragment_add_news);
      sKeys.put("layout/fragment_buttons_0", pl.selvario.mylbpro.R.layout.fragment_buttons);
      sKeys.put("layout/fragment_chat_0", pl.selvario.mylbpro.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_messages_0", pl.selvario.mylbpro.R.layout.fragment_chat_messages);
      sKeys.put("layout/fragment_chat_threads_0", pl.selvario.mylbpro.R.layout.fragment_chat_threads);
      sKeys.put("layout/fragment_checkbox_list_0", pl.selvario.mylbpro.R.layout.fragment_checkbox_list);
      sKeys.put("layout/fragment_collect_game_end_0", pl.selvario.mylbpro.R.layout.fragment_collect_game_end);
      sKeys.put("layout/fragment_collect_game_progress_0", pl.selvario.mylbpro.R.layout.fragment_collect_game_progress);
      sKeys.put("layout/fragment_collect_game_start_0", pl.selvario.mylbpro.R.layout.fragment_collect_game_start);
      sKeys.put("layout/fragment_commissions_0", pl.selvario.mylbpro.R.layout.fragment_commissions);
      sKeys.put("layout/fragment_consents_0", pl.selvario.mylbpro.R.layout.fragment_consents);
      sKeys.put("layout/fragment_edit_lead_profile_0", pl.selvario.mylbpro.R.layout.fragment_edit_lead_profile);
      sKeys.put("layout/fragment_edit_profile_0", pl.selvario.mylbpro.R.layout.fragment_edit_profile);
      // A HashMap does not keep insertion order, so listing the keys in the same alphabetical
      // order as the constants only makes the three tables easy to compare line by line.
      sKeys.put("layout/fragment_employee_card_0", pl.selvario.mylbpro.R.layout.fragment_employee_card);
      sKeys.put("layout/fragment_employee_filter_0", pl.selvario.mylbpro.R.layout.fragment_employee_filter);
      sKeys.put("layout/fragment_employee_list_0", pl.selvario.mylbpro.R.layout.fragment_employee_list);
      sKeys.put("layout/fragment_favourites_0", pl.selvario.mylbpro.R.layout.fragment_favourites);
      sKeys.put("layout/fragment_files_0", pl.selvario.mylbpro.R.layout.fragment_files);
      sKeys.put("layout/fragment_gallery_0", pl.selvario.mylbpro.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_info_chat_0", pl.selvario.mylbpro.R.layout.fragment_info_chat);
      sKeys.put("layout/fragment_inventory_device_details_0", pl.selvario.mylbpro.R.layout.fragment_inventory_device_details);
      sKeys.put("layout/fragment_inventory_list_0", pl.selvario.mylbpro.R.layout.fragment_inventory_list);
      sKeys.put("layout/fragment_invoices_0", pl.selvario.mylbpro.R.layout.fragment_invoices);
      sKeys.put("layout/fragment_knowledge_base_0", pl.selvario.mylbpro.R.layout.fragment_knowledge_base);
      sKeys.put("layout/fragment_leads_list_0", pl.selvario.mylbpro.R.layout.fragment_leads_list);
      sKeys.put("layout/fragment_leads_profile_0", pl.selvario.mylbpro.R.layout.fragment_leads_profile);
      sKeys.put("layout/fragment_links_0", pl.selvario.mylbpro.R.layout.fragment_links);
      sKeys.put("layout/fragment_location_details_0", pl.selvario.mylbpro.R.layout.fragment_location_details);
      sKeys.put("layout/fragment_map_0", pl.selvario.mylbpro.R.layout.fragment_map);
      sKeys.put("layout/fragment_news_default_list_0", pl.selvario.mylbpro.R.layout.fragment_news_default_list);
      sKeys.put("layout/fragment_news_pager_fragment_0", pl.selvario.mylbpro.R.layout.fragment_news_pager_fragment);
      sKeys.put("layout/fragment_profile_0", pl.selvario.mylbpro.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_account_0", pl.selvario.mylbpro.R.layout.fragment_profile_account);
      sKeys.put("layout/fragment_profile_me_0", pl.selvario.mylbpro.R.layout.fragment_profile_me);
      sKeys.put("layout/fragment_profile_overview_0", pl.selvario.mylbpro.R.layout.fragment_profile_overview);
      sKeys.put("layout/fragment_project_details_0", pl.selvario.mylbpro.R.layout.fragment_project_details);
      sKeys.put("layout/fragment_projects_0", pl.selvario.mylbpro.R.layout.fragment_projects);
      sKeys.put("layout/fragment_scan_inventory_0", pl.selvario.mylbpro.R.layout.fragment_scan_inventory);
      sKeys.put("layout/fragment_search_0", pl.selvario.mylbpro.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", pl.selvario.mylbpro.R.layout.fragment_settings);
      sKeys.put("layout/fragment_spinning_wheel_0", pl.selvario.mylbpro.R.layout.fragment_spinning_wheel);
      sKeys.put("layout/fragment_stickers_0", pl.selvario.mylbpro.R.layout.fragment_stickers);
      sKeys.put("layout/fragment_team_info_0", pl.selvario.mylbpro.R.layout.fragment_team_info);
      sKeys.put("layout/fragment_timeline_0", pl.selvario.mylbpro.R.layout.fragment_timeline);
      sKeys.put("layout/fragment_transaction_qr_0", pl.selvario.mylbpro.R.layout.fragment_transaction_qr);
      sKeys.put("layout/fragment_vacation_add_0", pl.selvario.mylbpro.R.layout.fragment_vacation_add);
      sKeys.put("layout/fragment_vacation_v2_0", pl.selvario.mylbpro.R.layout.fragment_vacation_v2);
      sKeys.put("layout/fragment_voucher_list_0", pl.selvario.mylbpro.R.layout.fragment_voucher_list);
      sKeys.put("layout/fragment_weahter_0", pl.selvario.mylbpro.R.layout.fragment_weahter);
      sKeys.put("layout/fragment_work_history_0", pl.selvario.mylbpro.R.layout.fragment_work_history);
      sKeys.put("layout/gallery_section_0", pl.selvario.mylbpro.R.layout.gallery_section);
      sKeys.put("layout/html_fragment_0", pl.selvario.mylbpro.R.layout.html_fragment);
      sKeys.put("layout/html_section_0", pl.selvario.mylbpro.R.layout.html_section);
      sKeys.put("layout/image_fragment_0", pl.selvario.mylbpro.R.layout.image_fragment);
      sKeys.put("layout/image_zoom_fragment_0", pl.selvario.mylbpro.R.layout.image_zoom_fragment);
      sKeys.put("layout/info_chat_section_0", pl.selvario.mylbpro.R.layout.info_chat_section);
      sKeys.put("layout/invoices_dialog_0", pl.selvario.mylbpro.R.layout.invoices_dialog);
      sKeys.put("layout/item_absence_section_0", pl.selvario.mylbpro.R.layout.item_absence_section);
      sKeys.put("layout/item_activity_layout_0", pl.selvario.mylbpro.R.layout.item_activity_layout);
      sKeys.put("layout/item_big_picture_0", pl.selvario.mylbpro.R.layout.item_big_picture);
      sKeys.put("layout/item_big_picture_news_0", pl.selvario.mylbpro.R.layout.item_big_picture_news);
      sKeys.put("layout/item_big_picture_voucher_section_0", pl.selvario.mylbpro.R.layout.item_big_picture_voucher_section);
      sKeys.put("layout/item_brand_0", pl.selvario.mylbpro.R.layout.item_brand);
      sKeys.put("layout/item_brand_button_0", pl.selvario.mylbpro.R.layout.item_brand_button);
      sKeys.put("layout/item_brand_layout_0", pl.selvario.mylbpro.R.layout.item_brand_layout);
      sKeys.put("layout/item_chat_thread_0", pl.selvario.mylbpro.R.layout.item_chat_thread);
      sKeys.put("layout/item_checkbox_0", pl.selvario.mylbpro.R.layout.item_checkbox);
      sKeys.put("layout/item_circle_news_0", pl.selvario.mylbpro.R.layout.item_circle_news);
      sKeys.put("layout/item_comment_0", pl.selvario.mylbpro.R.layout.item_comment);
      sKeys.put("layout/item_contact_us_layout_0", pl.selvario.mylbpro.R.layout.item_contact_us_layout);
      sKeys.put("layout/item_daily_weather_0", pl.selvario.mylbpro.R.layout.item_daily_weather);
      sKeys.put("layout/item_employee_0", pl.selvario.mylbpro.R.layout.item_employee);
      sKeys.put("layout/item_employee_filter_0", pl.selvario.mylbpro.R.layout.item_employee_filter);
      sKeys.put("layout/item_favourites_0", pl.selvario.mylbpro.R.layout.item_favourites);
      sKeys.put("layout/item_file_0", pl.selvario.mylbpro.R.layout.item_file);
      sKeys.put("layout/item_form_section_0", pl.selvario.mylbpro.R.layout.item_form_section);
      sKeys.put("layout/item_gallery_0", pl.selvario.mylbpro.R.layout.item_gallery);
      sKeys.put("layout/item_header_layout_0", pl.selvario.mylbpro.R.layout.item_header_layout);
      sKeys.put("layout/item_hourly_weather_0", pl.selvario.mylbpro.R.layout.item_hourly_weather);
      sKeys.put("layout/item_html_news_secton_0", pl.selvario.mylbpro.R.layout.item_html_news_secton);
      sKeys.put("layout/item_inventory_0", pl.selvario.mylbpro.R.layout.item_inventory);
      // The key keeps the layout's own "_2" before the "_0", matching the tag tested in the
      // item_inventory_2 case, and it is distinct from "layout/item_inventory_0" two lines up.
      sKeys.put("layout/item_inventory_2_0", pl.selvario.mylbpro.R.layout.item_inventory_2);
      sKeys.put("layout/item_invoice_0", pl.selvario.mylbpro.R.layout.item_invoice);
      sKeys.put("layout/item_knowledge_base_0", pl.selvario.mylbpro.R.layout.item_knowledge_base);
      sKeys.put("layout/item_lead_0", pl.selvario.mylbpro.R.layout.item_lead);
      sKeys.put("layout/item_lead_note_0", pl.selvario.mylbpro.R.layout.item_lead_note);
      sKeys.put("layout/item_location_layout_0", pl.selvario.mylbpro.R.layout.item_location_layout);
      sKeys.put("layout/item_location_layout_narrow_0", pl.selvario.mylbpro.R.layout.item_location_layout_narrow);
      sKeys.put("layout/item_location_layout_wide_0", pl.selvario.mylbpro.R.layout.item_location_layout_wide);
      sKeys.put("layout/item_mails_section_0", pl.selvario.mylbpro.R.layout.item_mails_section);
      sKeys.put("layout/item_manuals_section_0", pl.selvario.mylbpro.R.layout.item_manuals_section);
      sKeys.put("layout/item_map_location_0", pl.selvario.mylbpro.R.layout.item_map_location);
      sKeys.put("layout/item_menu_0", pl.selvario.mylbpro.R.layout.item_menu);
      sKeys.put("layout/item_myvacation_0", pl.selvario.mylbpro.R.layout.item_myvacation);
      sKeys.put("layout/item_opened_order_0", pl.selvario.mylbpro.R.layout.item_opened_order);
      sKeys.put("layout/item_opening_hour_0", pl.selvario.mylbpro.R.layout.item_opening_hour);
      sKeys.put("layout/item_prize_categorie_section_0", pl.selvario.mylbpro.R.layout.item_prize_categorie_section);
      sKeys.put("layout/item_search_0", pl.selvario.mylbpro.R.layout.item_search);
      sKeys.put("layout/item_section_inventory_0", pl.selvario.mylbpro.R.layout.item_section_inventory);
      sKeys.put("layout/item_section_inventory_2_0", pl.selvario.mylbpro.R.layout.item_section_inventory_2);
      sKeys.put("layout/item_section_location_layout_0", pl.selvario.mylbpro.R.layout.item_section_location_layout);
      sKeys.put("layout/item_section_location_layout_wide_0", pl.selvario.mylbpro.R.layout.item_section_location_layout_wide);
      sKeys.put("layout/item_sidebar_alphabet_0", pl.selvario.mylbpro.R.layout.item_sidebar_alphabet);
      sKeys.put("layout/item_small_picture_0", pl.selvario.mylbpro.R.layout.item_small_picture);
      sKeys.put("layout/item_small_picture_voucher_0", pl.selvario.mylbpro.R.layout.item_small_picture_voucher);
      sKeys.put("layout/item_team_info_0", pl.selvario.mylbpro.R.layout.item_team_info);
      sKeys.put("layout/item_team_info_child_0", pl.selvario.mylbpro.R.layout.item_team_info_child);
      sKeys.put("layout/item_team_info_section_header_0", pl.selvario.mylbpro.R.layout.item_team_info_section_header);
      sKeys.put("layout/item_team_info_section_header_child_0", pl.selvario.mylbpro.R.layout.item_team_info_section_header_child);
      sKeys.put("layout/item_transaction_layout_0", pl.selvario.mylbpro.R.layout.item_transaction_layout);
      sKeys.put("layout/item_transaction_time_layout_0", pl.selvario.mylbpro.R.layout.item_transaction_time_layout);
      sKeys.put("layout/item_voucher_old_0", pl.selvario.mylbpro.R.layout.item_voucher_old);
      sKeys.put("layout/item_voucher_simple_0", pl.selvario.mylbpro.R.layout.item_voucher_simple);
      sKeys.put("layout/item_voucher_tile_0", pl.selvario.mylbpro.R.layout.item_voucher_tile);
      sKeys.put("layout/item_work_history_0", pl.selvario.mylbpro.R.layout.item_work_history);
      sKeys.put("layout/knowledge_base_section_0", pl.selvario.mylbpro.R.layout.knowledge_base_section);
      sKeys.put("layout/link_item_0", pl.selvario.mylbpro.R.layout.link_item);
      sKeys.put("layout/link_tile_item_0", pl.selvario.mylbpro.R.layout.link_tile_item);
      sKeys.put("layout/links_section_0", pl.selvario.mylbpro.R.layout.links_section);
      sKeys.put("layout/login_activity_0", pl.selvario.mylbpro.R.layout.login_activity);
      sKeys.put("layout/my_card_fragment_0", pl.selvario.mylbpro.R.layout.my_card_fragment);
      sKeys.put("layout/my_card_section_0", pl.selvario.mylbpro.R.layout.my_card_section);
      sKeys.put("layout/nav_header_main_0", pl.selvario.mylbpro.R.layout.nav_header_main);
      sKeys.put("layout/news_pager_item_0", pl.selvario.mylbpro.R.layout.news_pager_item);
      sKeys.put("layout/opened_orders_dialog_0", pl.selvario.mylbpro.R.layout.opened_orders_dialog);
      sKeys.put("layout/pdf_fragment_0", pl.selvario.mylbpro.R.layout.pdf_fragment);
      sKeys.put("layout/pin_activity_0", pl.selvario.mylbpro.R.layout.pin_activity);
      sKeys.put("layout/pin_dialog_0", pl.selvario.mylbpro.R.layout.pin_dialog);
      sKeys.put("layout/prize_categories_view_0", pl.selvario.mylbpro.R.layout.prize_categories_view);
      sKeys.put("layout/prize_details_dialog_0", pl.selvario.mylbpro.R.layout.prize_details_dialog);
      sKeys.put("layout/prize_details_with_qr_dialog_0", pl.selvario.mylbpro.R.layout.prize_details_with_qr_dialog);
      sKeys.put("layout/prize_list_card_item_0", pl.selvario.mylbpro.R.layout.prize_list_card_item);
      sKeys.put("layout/prize_list_round_item_0", pl.selvario.mylbpro.R.layout.prize_list_round_item);
      sKeys.put("layout/prize_list_round_item_section_0", pl.selvario.mylbpro.R.layout.prize_list_round_item_section);
      sKeys.put("layout/prize_list_square_item_0", pl.selvario.mylbpro.R.layout.prize_list_square_item);
      sKeys.put("layout/prize_qr_dialog_0", pl.selvario.mylbpro.R.layout.prize_qr_dialog);
      sKeys.put("layout/project_item_0", pl.selvario.mylbpro.R.layout.project_item);
      sKeys.put("layout/projects_section_0", pl.selvario.mylbpro.R.layout.projects_section);
      sKeys.put("layout/qr_dialog_0", pl.selvario.mylbpro.R.layout.qr_dialog);
      sKeys.put("layout/redeem_points_dialog_0", pl.selvario.mylbpro.R.layout.redeem_points_dialog);
      sKeys.put("layout/redeem_voucher_dialog_0", pl.selvario.mylbpro.R.layout.redeem_voucher_dialog);
      sKeys.put("layout/register_activity_0", pl.selvario.mylbpro.R.layout.register_activity);
      sKeys.put("layout/register_section_0", pl.selvario.mylbpro.R.layout.register_section);
      sKeys.put("layout/roller_banner_section_0", pl.selvario.mylbpro.R.layout.roller_banner_section);
      sKeys.put("layout/scan_section_0", pl.selvario.mylbpro.R.layout.scan_section);
      sKeys.put("layout/search_section_0", pl.selvario.mylbpro.R.layout.search_section);
      sKeys.put("layout/search_section_view_0", pl.selvario.mylbpro.R.layout.search_section_view);
      sKeys.put("layout/single_brand_fragment_0", pl.selvario.mylbpro.R.layout.single_brand_fragment);
      sKeys.put("layout/single_item_section_0", pl.selvario.mylbpro.R.layout.single_item_section);
      sKeys.put("layout/spinning_wheel_dialog_0", pl.selvario.mylbpro.R.layout.spinning_wheel_dialog);
      sKeys.put("layout/spinning_wheel_section_0", pl.selvario.mylbpro.R.layout.spinning_wheel_section);
      sKeys.put("layout/sticker_item_0", pl.selvario.mylbpro.R.layout.sticker_item);
      sKeys.put("layout/tier_item_0", pl.selvario.mylbpro.R.layout.tier_item);
      sKeys.put("layout/title_subtitle_section_0", pl.selvario.mylbpro.R.layout.title_subtitle_section);
      sKeys.put("layout/udf3_item_section_0", pl.selvario.mylbpro.R.layout.udf3_item_section);
      sKeys.put("layout/udf_list_wide_item_section_0", pl.selvario.mylbpro.R.layout.udf_list_wide_item_section);
      sKeys.put("layout/voucher_dialog_0", pl.selvario.mylbpro.R.layout.voucher_dialog);
      sKeys.put("layout/voucher_pin_dialog_0", pl.selvario.mylbpro.R.layout.voucher_pin_dialog);
      sKeys.put("layout/voucher_qr_dialog_0", pl.selvario.mylbpro.R.layout.voucher_qr_dialog);
      sKeys.put("layout/web_view_0", pl.selvario.mylbpro.R.layout.web_view);
      sKeys.put("layout/wide_view_0", pl.selvario.mylbpro.R.layout.wide_view);
      // The last of the 199 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a key here
      // can still be bound through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/youtube_fragment_0", pl.selvario.mylbpro.R.layout.youtube_fragment);
    }
  }
}
