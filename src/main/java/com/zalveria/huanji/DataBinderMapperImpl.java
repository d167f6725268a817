/*
 * Resolves Android data binding requests for the layouts of this package. It turns a layout
 * resource id plus the inflated root view into the matching binding object, turns a root view tag
 * back into a layout resource id, gives the names of binding variable ids, and lists the mappers
 * of other modules. getDataBinder first maps the resource id to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId works the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are filled in
 * static initializers when their classes load and are only read by the methods shown, so no set-up
 * call is needed.
 */
package com.zalveria.huanji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveria.huanji.databinding.ActivityMainBindingImpl;
import com.zalveria.huanji.databinding.DialogAdvisityBindingImpl;
import com.zalveria.huanji.databinding.DialogAllFileManagerBindingImpl;
import com.zalveria.huanji.databinding.DialogDeviceBindingImpl;
import com.zalveria.huanji.databinding.DialogPermissionBindingImpl;
import com.zalveria.huanji.databinding.DialogProgressLayoutBindingImpl;
import com.zalveria.huanji.databinding.FileMamagerActivityBindingImpl;
import com.zalveria.huanji.databinding.FileTransferFragmentBindingImpl;
import com.zalveria.huanji.databinding.FragmentFeedbackCustomBindingImpl;
import com.zalveria.huanji.databinding.HomeFragmentBindingImpl;
import com.zalveria.huanji.databinding.ItemDeviceBindingImpl;
import com.zalveria.huanji.databinding.LayoutSplashBindingImpl;
import com.zalveria.huanji.databinding.LoginActivityBindingImpl;
import com.zalveria.huanji.databinding.MineFragmentBindingImpl;
import com.zalveria.huanji.databinding.MineItemBindingImpl;
import com.zalveria.huanji.databinding.NewPhoneConnectActivityBindingImpl;
import com.zalveria.huanji.databinding.OldPhoneConnectActivityBindingImpl;
import com.zalveria.huanji.databinding.PermissionActivityBindingImpl;
import com.zalveria.huanji.databinding.PermissionItemMergeBindingImpl;
import com.zalveria.huanji.databinding.SelectFileActivityBindingImpl;
import com.zalveria.huanji.databinding.SelectFileFragmentBindingImpl;
import com.zalveria.huanji.databinding.SelectFileMergeBindingImpl;
import com.zalveria.huanji.databinding.SelectImageActivityBindingImpl;
import com.zalveria.huanji.databinding.SelectImageDetailActivityBindingImpl;
import com.zalveria.huanji.databinding.SelectItemMergeBindingImpl;
import com.zalveria.huanji.databinding.SelectVideoActivityBindingImpl;
import com.zalveria.huanji.databinding.SendActivityBindingImpl;
import com.zalveria.huanji.databinding.VipFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 28, one per layout. None is 0 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as a layout this mapper does not handle. These
   * numbers are used only inside this class, as switch labels.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGADVISITY = 2;

  private static final int LAYOUT_DIALOGALLFILEMANAGER = 3;

  private static final int LAYOUT_DIALOGDEVICE = 4;

  private static final int LAYOUT_DIALOGPERMISSION = 5;

  private static final int LAYOUT_DIALOGPROGRESSLAYOUT = 6;

  private static final int LAYOUT_FILEMAMAGERACTIVITY = 7;

  private static final int LAYOUT_FILETRANSFERFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTFEEDBACKCUSTOM = 9;

  private static final int LAYOUT_HOMEFRAGMENT = 10;

  private static final int LAYOUT_ITEMDEVICE = 11;

  private static final int LAYOUT_LAYOUTSPLASH = 12;

  private static final int LAYOUT_LOGINACTIVITY = 13;

  private static final int LAYOUT_MINEFRAGMENT = 14;

  private static final int LAYOUT_MINEITEM = 15;

  private static final int LAYOUT_NEWPHONECONNECTACTIVITY = 16;

  private static final int LAYOUT_OLDPHONECONNECTACTIVITY = 17;

  private static final int LAYOUT_PERMISSIONACTIVITY = 18;

  private static final int LAYOUT_PERMISSIONITEMMERGE = 19;

  private static final int LAYOUT_SELECTFILEACTIVITY = 20;

  private static final int LAYOUT_SELECTFILEFRAGMENT = 21;

  private static final int LAYOUT_SELECTFILEMERGE = 22;

  private static final int LAYOUT_SELECTIMAGEACTIVITY = 23;

  private static final int LAYOUT_SELECTIMAGEDETAILACTIVITY = 24;

  private static final int LAYOUT_SELECTITEMMERGE = 25;

  private static final int LAYOUT_SELECTVIDEOACTIVITY = 26;

  private static final int LAYOUT_SENDACTIVITY = 27;

  private static final int LAYOUT_VIPFRAGMENT = 28;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The initial capacity of
   * 28 equals the number of put calls below. Because the field is static, every instance of the
   * mapper shares it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Adding a layout takes four matching edits: a new LAYOUT_ constant, a put here, a case in
    // getDataBinder that tests its tag, and a tag entry in InnerLayoutIdLookup. Without the put,
    // getDataBinder returns null for that layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.dialog_advisity, LAYOUT_DIALOGADVISITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.dialog_all_file_manager, LAYOUT_DIALOGALLFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.dialog_device, LAYOUT_DIALOGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.dialog_progress_layout, LAYOUT_DIALOGPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.file_mamager_activity, LAYOUT_FILEMAMAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.file_transfer_fragment, LAYOUT_FILETRANSFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.fragment_feedback_custom, LAYOUT_FRAGMENTFEEDBACKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.new_phone_connect_activity, LAYOUT_NEWPHONECONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.old_phone_connect_activity, LAYOUT_OLDPHONECONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.permission_activity, LAYOUT_PERMISSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.permission_item_merge, LAYOUT_PERMISSIONITEMMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_file_activity, LAYOUT_SELECTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_file_fragment, LAYOUT_SELECTFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_file_merge, LAYOUT_SELECTFILEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_image_activity, LAYOUT_SELECTIMAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_image_detail_activity, LAYOUT_SELECTIMAGEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_item_merge, LAYOUT_SELECTITEMMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.select_video_activity, LAYOUT_SELECTVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.send_activity, LAYOUT_SENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalveria.huanji.R.layout.vip_fragment, LAYOUT_VIPFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this mapper. The tag is read only after this test, so layouts
    // unknown to this table never reach the tag checks here.
    if(localizedLayoutId > 0) {
      // For a recognized layout id the root view must be non-null, since its tag is read directly
      // without a null test.
      final Object tag = view.getTag();
      // A recognized layout whose root carries no tag is rejected with an unchecked exception, not
      // a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its one expected string by calling equals on the literal.
      // A tag that is not a String, or that names another layout or variant, fails the comparison
      // and leads to an IllegalArgumentException that carries the received tag. The _0 suffix is
      // part of the string and must match exactly.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVISITY: {
          if ("layout/dialog_advisity_0".equals(tag)) {
            return new DialogAdvisityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advisity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLFILEMANAGER: {
          if ("layout/dialog_all_file_manager_0".equals(tag)) {
            return new DialogAllFileManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICE: {
          if ("layout/dialog_device_0".equals(tag)) {
            return new DialogDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSLAYOUT: {
          if ("layout/dialog_progress_layout_0".equals(tag)) {
            return new DialogProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEMAMAGERACTIVITY: {
          if ("layout/file_mamager_activity_0".equals(tag)) {
            return new FileMamagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_mamager_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILETRANSFERFRAGMENT: {
          if ("layout/file_transfer_fragment_0".equals(tag)) {
            return new FileTransferFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_transfer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKCUSTOM: {
          if ("layout/fragment_feedback_custom_0".equals(tag)) {
            return new FragmentFeedbackCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPLASH: {
          if ("layout/layout_splash_0".equals(tag)) {
            return new LayoutSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        // The mine_item, permission_item_merge, select_file_merge and select_item_merge bindings
        // are built from a View array, so the single root is wrapped in a one-element array. These
        // are the four layouts that the array overload of getDataBinder also accepts.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPHONECONNECTACTIVITY: {
          if ("layout/new_phone_connect_activity_0".equals(tag)) {
            return new NewPhoneConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_phone_connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OLDPHONECONNECTACTIVITY: {
          if ("layout/old_phone_connect_activity_0".equals(tag)) {
            return new OldPhoneConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for old_phone_connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONACTIVITY: {
          if ("layout/permission_activity_0".equals(tag)) {
            return new PermissionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEMMERGE: {
          if ("layout/permission_item_merge_0".equals(tag)) {
            return new PermissionItemMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for permission_item_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFILEACTIVITY: {
          if ("layout/select_file_activity_0".equals(tag)) {
            return new SelectFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFILEFRAGMENT: {
          if ("layout/select_file_fragment_0".equals(tag)) {
            return new SelectFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFILEMERGE: {
          if ("layout/select_file_merge_0".equals(tag)) {
            return new SelectFileMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for select_file_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIMAGEACTIVITY: {
          if ("layout/select_image_activity_0".equals(tag)) {
            return new SelectImageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_image_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIMAGEDETAILACTIVITY: {
          if ("layout/select_image_detail_activity_0".equals(tag)) {
            return new SelectImageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_image_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTITEMMERGE: {
          if ("layout/select_item_merge_0".equals(tag)) {
            return new SelectItemMergeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for select_item_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTVIDEOACTIVITY: {
          if ("layout/select_video_activity_0".equals(tag)) {
            return new SelectVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDACTIVITY: {
          if ("layout/send_activity_0".equals(tag)) {
            return new SendActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids not in the table. A recognized id always returns a binding or
    // throws, because each of the codes 1 to 28 has a case that does one or the other.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null here, because its tag is read without a test.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case bodies mirror the single-view cases but pass the caller's array to the binding as
      // it is, instead of a new one-element array.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEMMERGE: {
          if ("layout/permission_item_merge_0".equals(tag)) {
            return new PermissionItemMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for permission_item_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFILEMERGE: {
          if ("layout/select_file_merge_0".equals(tag)) {
            return new SelectFileMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for select_file_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTITEMMERGE: {
          if ("layout/select_item_merge_0".equals(tag)) {
            return new SelectItemMergeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for select_item_merge is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, for a null or empty array, and for the 24 recognized layouts that
    // have no case in this overload.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids and their names, read by convertBrIdToString. The ids are
   * consecutive from 0 to 13, and the 14 entries match the initial capacity.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds "_all"; the individual variable names start at id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "loadMoreState");
      sKeys.put(3, "model");
      sKeys.put(4, "onClickBack");
      sKeys.put(5, "onClickCancel");
      sKeys.put(6, "onClickClose");
      sKeys.put(7, "onClickConfirm");
      sKeys.put(8, "onClickJump");
      sKeys.put(9, "page");
      sKeys.put(10, "position");
      sKeys.put(11, "title");
      sKeys.put(12, "url");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Table of root view tags to layout resource ids, read by getLayoutId. Its 28 keys are the same
   * strings the single-view getDataBinder tests, so the two must be edited together; otherwise a
   * tag could resolve to a layout whose case rejects it.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is "layout/" plus the layout name plus "_0". For example, the tag
      // "layout/activity_main_0" resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to code 1.
      sKeys.put("layout/activity_main_0", com.zalveria.huanji.R.layout.activity_main);
      sKeys.put("layout/dialog_advisity_0", com.zalveria.huanji.R.layout.dialog_advisity);
      sKeys.put("layout/dialog_all_file_manager_0", com.zalveria.huanji.R.layout.dialog_all_file_manager);
      sKeys.put("layout/dialog_device_0", com.zalveria.huanji.R.layout.dialog_device);
      sKeys.put("layout/dialog_permission_0", com.zalveria.huanji.R.layout.dialog_permission);
      sKeys.put("layout/dialog_progress_layout_0", com.zalveria.huanji.R.layout.dialog_progress_layout);
      sKeys.put("layout/file_mamager_activity_0", com.zalveria.huanji.R.layout.file_mamager_activity);
      sKeys.put("layout/file_transfer_fragment_0", com.zalveria.huanji.R.layout.file_transfer_fragment);
      sKeys.put("layout/fragment_feedback_custom_0", com.zalveria.huanji.R.layout.fragment_feedback_custom);
      sKeys.put("layout/home_fragment_0", com.zalveria.huanji.R.layout.home_fragment);
      sKeys.put("layout/item_device_0", com.zalveria.huanji.R.layout.item_device);
      sKeys.put("layout/layout_splash_0", com.zalveria.huanji.R.layout.layout_splash);
      sKeys.put("layout/login_activity_0", com.zalveria.huanji.R.layout.login_activity);
      sKeys.put("layout/mine_fragment_0", com.zalveria.huanji.R.layout.mine_fragment);
      sKeys.put("layout/mine_item_0", com.zalveria.huanji.R.layout.mine_item);
      sKeys.put("layout/new_phone_connect_activity_0", com.zalveria.huanji.R.layout.new_phone_connect_activity);
      sKeys.put("layout/old_phone_connect_activity_0", com.zalveria.huanji.R.layout.old_phone_connect_activity);
      sKeys.put("layout/permission_activity_0", com.zalveria.huanji.R.layout.permission_activity);
      sKeys.put("layout/permission_item_merge_0", com.zalveria.huanji.R.layout.permission_item_merge);
      sKeys.put("layout/select_file_activity_0", com.zalveria.huanji.R.layout.select_file_activity);
      sKeys.put("layout/select_file_fragment_0", com.zalveria.huanji.R.layout.select_file_fragment);
      sKeys.put("layout/select_file_merge_0", com.zalveria.huanji.R.layout.select_file_merge);
      sKeys.put("layout/select_image_activity_0", com.zalveria.huanji.R.layout.select_image_activity);
      sKeys.put("layout/select_image_detail_activity_0", com.zalveria.huanji.R.layout.select_image_detail_activity);
      sKeys.put("layout/select_item_merge_0", com.zalveria.huanji.R.layout.select_item_merge);
      sKeys.put("layout/select_video_activity_0", com.zalveria.huanji.R.layout.select_video_activity);
      sKeys.put("layout/send_activity_0", com.zalveria.huanji.R.layout.send_activity);
      // This entry completes the set of 28. A layout present in INTERNAL_LAYOUT_ID_LOOKUP but
      // missing here could still be bound by resource id, but getLayoutId would return 0 for its
      // tag.
      sKeys.put("layout/vip_fragment_0", com.zalveria.huanji.R.layout.vip_fragment);
    }
  }
}
