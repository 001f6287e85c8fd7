/*
 * Turns an inflated root view and its layout resource id into the binding object for one of 51
 * data-bound layouts, and answers the reverse lookups a data binding mapper must support.
 * getDataBinder maps the resource id through a sparse table to a dense local id, checks the root
 * view's tag against the one tag string that layout expects, and only then builds the binding; ids
 * outside the table give null. getLayoutId goes from tag string back to resource id through a hash
 * map in a nested holder class, so that map is filled on first use, and convertBrIdToString works
 * the same way for its single variable name. collectDependencies returns four further mapper
 * instances for the caller to consult. All three tables are written only inside static
 * initializers and are only read after that.
 */
package com.solrilin.notetogether;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.databinding.ActivityMainBindingImpl;
import com.solrilin.notetogether.databinding.CustomTabBindingImpl;
import com.solrilin.notetogether.databinding.FragmentActionBindingImpl;
import com.solrilin.notetogether.databinding.FragmentCreateMessageBindingImpl;
import com.solrilin.notetogether.databinding.FragmentCreateMessageFromCameraBindingImpl;
import com.solrilin.notetogether.databinding.FragmentGuideActionBindingImpl;
import com.solrilin.notetogether.databinding.FragmentHomeBindingImpl;
import com.solrilin.notetogether.databinding.FragmentHomeNewBindingImpl;
import com.solrilin.notetogether.databinding.FragmentInstructionBindingImpl;
import com.solrilin.notetogether.databinding.FragmentLinkBindingImpl;
import com.solrilin.notetogether.databinding.FragmentLoginBindingImpl;
import com.solrilin.notetogether.databinding.FragmentMainBindingImpl;
import com.solrilin.notetogether.databinding.FragmentNotesBindingImpl;
import com.solrilin.notetogether.databinding.FragmentNotificationSettingBindingImpl;
import com.solrilin.notetogether.databinding.FragmentQrScannerLinkBindingImpl;
import com.solrilin.notetogether.databinding.FragmentSettingBindingImpl;
import com.solrilin.notetogether.databinding.FragmentStoreSettingBindingImpl;
import com.solrilin.notetogether.databinding.FragmentSurveyDeleteAccountBindingImpl;
import com.solrilin.notetogether.databinding.FragmentTextEditorBindingImpl;
import com.solrilin.notetogether.databinding.ItemFontBindingImpl;
import com.solrilin.notetogether.databinding.ItemFrameBindingImpl;
import com.solrilin.notetogether.databinding.ItemMotivationThemeBindingImpl;
import com.solrilin.notetogether.databinding.ItemNewFeatureBindingImpl;
import com.solrilin.notetogether.databinding.ItemStickerCategoryBindingImpl;
import com.solrilin.notetogether.databinding.ItemToolsBindingImpl;
import com.solrilin.notetogether.databinding.ItemTopicBindingImpl;
import com.solrilin.notetogether.databinding.ItemViewAllBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionBiteBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionButtSlapBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionCaressBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionCuddleBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionHugBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionKissBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionLickBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionLockedBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionMessageBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionPatSoftlyBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionPatTheHeadBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionPinchBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionPunchBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionResultBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionSlapBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionSpankBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionTickleBindingImpl;
import com.solrilin.notetogether.databinding.LayoutActionTouchBindingImpl;
import com.solrilin.notetogether.databinding.LayoutReasonDeleteAccountBindingImpl;
import com.solrilin.notetogether.databinding.LayoutRetrieveAccountBindingImpl;
import com.solrilin.notetogether.databinding.ViewDrawBindingImpl;
import com.solrilin.notetogether.databinding.ViewFillBindingImpl;
import com.solrilin.notetogether.databinding.ViewMediaBindingImpl;
import com.solrilin.notetogether.databinding.ViewStickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override below answers one kind of query from the binding library by reading the static
 * tables declared in this class, and none of them changes those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 51 with no gaps and no zero. Adding a layout means a new constant
   * here, one more put in each static block, and a new switch case; leaving one out makes that
   * layout return null or throw.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Local ids are used only as values in the sparse table and as switch labels, never as keys, so
   * they need not differ from any resource id.
   */
  private static final int LAYOUT_CUSTOMTAB = 2;

  private static final int LAYOUT_FRAGMENTACTION = 3;

  private static final int LAYOUT_FRAGMENTCREATEMESSAGE = 4;

  private static final int LAYOUT_FRAGMENTCREATEMESSAGEFROMCAMERA = 5;

  private static final int LAYOUT_FRAGMENTGUIDEACTION = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTHOMENEW = 8;

  private static final int LAYOUT_FRAGMENTINSTRUCTION = 9;

  private static final int LAYOUT_FRAGMENTLINK = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTMAIN = 12;

  private static final int LAYOUT_FRAGMENTNOTES = 13;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 14;

  private static final int LAYOUT_FRAGMENTQRSCANNERLINK = 15;

  private static final int LAYOUT_FRAGMENTSTORESETTING = 16;

  private static final int LAYOUT_FRAGMENTSURVEYDELETEACCOUNT = 17;

  private static final int LAYOUT_FRAGMENTTEXTEDITOR = 18;

  /**
   * Ids 19 to 26 belong to the item_ layouts. Like every other id, each one selects its own case
   * and binding class in getDataBinder.
   */
  private static final int LAYOUT_ITEMFONT = 19;

  private static final int LAYOUT_ITEMFRAME = 20;

  private static final int LAYOUT_ITEMMOTIVATIONTHEME = 21;

  private static final int LAYOUT_ITEMNEWFEATURE = 22;

  private static final int LAYOUT_ITEMSTICKERCATEGORY = 23;

  private static final int LAYOUT_ITEMTOOLS = 24;

  private static final int LAYOUT_ITEMTOPIC = 25;

  private static final int LAYOUT_ITEMVIEWALL = 26;

  /**
   * Ids 27 to 44 belong to the eighteen layout_action_ layouts. Each has a distinct binding class,
   * so no two of them share a case.
   */
  private static final int LAYOUT_LAYOUTACTIONBITE = 27;

  private static final int LAYOUT_LAYOUTACTIONBUTTSLAP = 28;

  private static final int LAYOUT_LAYOUTACTIONCARESS = 29;

  private static final int LAYOUT_LAYOUTACTIONCUDDLE = 30;

  private static final int LAYOUT_LAYOUTACTIONHUG = 31;

  private static final int LAYOUT_LAYOUTACTIONKISS = 32;

  private static final int LAYOUT_LAYOUTACTIONLICK = 33;

  private static final int LAYOUT_LAYOUTACTIONLOCKED = 34;

  private static final int LAYOUT_LAYOUTACTIONMESSAGE = 35;

  private static final int LAYOUT_LAYOUTACTIONPATSOFTLY = 36;

  private static final int LAYOUT_LAYOUTACTIONPATTHEHEAD = 37;

  private static final int LAYOUT_LAYOUTACTIONPINCH = 38;

  private static final int LAYOUT_LAYOUTACTIONPUNCH = 39;

  private static final int LAYOUT_LAYOUTACTIONRESULT = 40;

  private static final int LAYOUT_LAYOUTACTIONSLAP = 41;

  private static final int LAYOUT_LAYOUTACTIONSPANK = 42;

  private static final int LAYOUT_LAYOUTACTIONTICKLE = 43;

  private static final int LAYOUT_LAYOUTACTIONTOUCH = 44;

  private static final int LAYOUT_LAYOUTREASONDELETEACCOUNT = 45;

  private static final int LAYOUT_LAYOUTRETRIEVEACCOUNT = 46;

  private static final int LAYOUT_VIEWDRAW = 47;

  private static final int LAYOUT_VIEWFILL = 48;

  private static final int LAYOUT_VIEWMEDIA = 49;

  private static final int LAYOUT_VIEWSTICKER = 50;

  /**
   * Giving the highest id, 51, to the last constant keeps the ids dense, so each value from 1 to
   * 51 is used exactly once.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 51;

  /**
   * Maps resource layout ids to the dense local ids 1 to 51 used by the switch in getDataBinder.
   * The local ids must stay above 0, because 0 is the lookup's missing-key result. The initial
   * capacity of 51 matches the number of entries put below, so the array is filled without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action, LAYOUT_FRAGMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_message, LAYOUT_FRAGMENTCREATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_message_from_camera, LAYOUT_FRAGMENTCREATEMESSAGEFROMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_action, LAYOUT_FRAGMENTGUIDEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instruction, LAYOUT_FRAGMENTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link, LAYOUT_FRAGMENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scanner_link, LAYOUT_FRAGMENTQRSCANNERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_setting, LAYOUT_FRAGMENTSTORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_delete_account, LAYOUT_FRAGMENTSURVEYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_editor, LAYOUT_FRAGMENTTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frame, LAYOUT_ITEMFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motivation_theme, LAYOUT_ITEMMOTIVATIONTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_feature, LAYOUT_ITEMNEWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_category, LAYOUT_ITEMSTICKERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools, LAYOUT_ITEMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all, LAYOUT_ITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_bite, LAYOUT_LAYOUTACTIONBITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_butt_slap, LAYOUT_LAYOUTACTIONBUTTSLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_caress, LAYOUT_LAYOUTACTIONCARESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_cuddle, LAYOUT_LAYOUTACTIONCUDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_hug, LAYOUT_LAYOUTACTIONHUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_kiss, LAYOUT_LAYOUTACTIONKISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_lick, LAYOUT_LAYOUTACTIONLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_locked, LAYOUT_LAYOUTACTIONLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_message, LAYOUT_LAYOUTACTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_pat_softly, LAYOUT_LAYOUTACTIONPATSOFTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_pat_the_head, LAYOUT_LAYOUTACTIONPATTHEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_pinch, LAYOUT_LAYOUTACTIONPINCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_punch, LAYOUT_LAYOUTACTIONPUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_result, LAYOUT_LAYOUTACTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_slap, LAYOUT_LAYOUTACTIONSLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_spank, LAYOUT_LAYOUTACTIONSPANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_tickle, LAYOUT_LAYOUTACTIONTICKLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_touch, LAYOUT_LAYOUTACTIONTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reason_delete_account, LAYOUT_LAYOUTREASONDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_retrieve_account, LAYOUT_LAYOUTRETRIEVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_draw, LAYOUT_VIEWDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fill, LAYOUT_VIEWFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_media, LAYOUT_VIEWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sticker, LAYOUT_VIEWSTICKER);
    // The local id here must be the value the fragment_setting case in getDataBinder matches on. A
    // wrong constant would send that layout to another binding class, or make it throw on the tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not one of the 51
   * resource ids in the table. For a known id it never returns null, because each case either
   * builds its binding or throws. For example, R.layout.item_font looks up 19, the tag must be
   * exactly "layout/item_font_0", and an ItemFontBindingImpl built from component and view is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table this holds 0 and the tag is never read, so views from layouts
    // this mapper does not handle need no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is "> 0" rather than "!= 0". Every stored value lies between 1 and 51, so the two
    // tests behave the same here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs. It is typed Object, so a tag that
      // is not a String can arrive here; the equals tests below handle it.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException before the switch. That keeps it distinct
      // from the IllegalArgumentException each case throws for a tag that is present but does not
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The 51 values that can reach this switch each have a case,
      // and every case ends in return or throw, so control never leaves the switch to reach the
      // final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so the call works for any tag type. A tag that
          // is not a String, or a String with any other text, makes equals false and leads to the
          // throw.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Concatenation converts the tag with String.valueOf. For example, a view tagged
          // "layout/custom_tab_0" passed with R.layout.activity_main ends here, and that tag text
          // appears in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTION: {
          if ("layout/fragment_action_0".equals(tag)) {
            return new FragmentActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEMESSAGE: {
          if ("layout/fragment_create_message_0".equals(tag)) {
            return new FragmentCreateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEMESSAGEFROMCAMERA: {
          if ("layout/fragment_create_message_from_camera_0".equals(tag)) {
            return new FragmentCreateMessageFromCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_message_from_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEACTION: {
          if ("layout/fragment_guide_action_0".equals(tag)) {
            return new FragmentGuideActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          // Because equals needs the whole string, a view tagged "layout/fragment_home_0" fails
          // this test even though its tag shares a prefix with this one. The overlap between the
          // two names cannot select the wrong class.
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTION: {
          if ("layout/fragment_instruction_0".equals(tag)) {
            return new FragmentInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINK: {
          if ("layout/fragment_link_0".equals(tag)) {
            return new FragmentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new FragmentNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSCANNERLINK: {
          if ("layout/fragment_qr_scanner_link_0".equals(tag)) {
            return new FragmentQrScannerLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_scanner_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORESETTING: {
          if ("layout/fragment_store_setting_0".equals(tag)) {
            return new FragmentStoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEYDELETEACCOUNT: {
          if ("layout/fragment_survey_delete_account_0".equals(tag)) {
            return new FragmentSurveyDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTEDITOR: {
          if ("layout/fragment_text_editor_0".equals(tag)) {
            return new FragmentTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAME: {
          if ("layout/item_frame_0".equals(tag)) {
            return new ItemFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOTIVATIONTHEME: {
          if ("layout/item_motivation_theme_0".equals(tag)) {
            return new ItemMotivationThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_motivation_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFEATURE: {
          if ("layout/item_new_feature_0".equals(tag)) {
            return new ItemNewFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERCATEGORY: {
          if ("layout/item_sticker_category_0".equals(tag)) {
            return new ItemStickerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLS: {
          if ("layout/item_tools_0".equals(tag)) {
            return new ItemToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALL: {
          if ("layout/item_view_all_0".equals(tag)) {
            return new ItemViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
        }
        // From here to the touch case, every action layout follows the same pattern. A view tagged
        // for one action layout but passed with another action layout's resource id throws here;
        // it is never bound with the wrong class.
        case  LAYOUT_LAYOUTACTIONBITE: {
          if ("layout/layout_action_bite_0".equals(tag)) {
            return new LayoutActionBiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_bite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONBUTTSLAP: {
          if ("layout/layout_action_butt_slap_0".equals(tag)) {
            return new LayoutActionButtSlapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_butt_slap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONCARESS: {
          if ("layout/layout_action_caress_0".equals(tag)) {
            return new LayoutActionCaressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_caress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONCUDDLE: {
          if ("layout/layout_action_cuddle_0".equals(tag)) {
            return new LayoutActionCuddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_cuddle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONHUG: {
          if ("layout/layout_action_hug_0".equals(tag)) {
            return new LayoutActionHugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_hug is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONKISS: {
          if ("layout/layout_action_kiss_0".equals(tag)) {
            return new LayoutActionKissBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_kiss is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONLICK: {
          if ("layout/layout_action_lick_0".equals(tag)) {
            return new LayoutActionLickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_lick is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONLOCKED: {
          if ("layout/layout_action_locked_0".equals(tag)) {
            return new LayoutActionLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONMESSAGE: {
          if ("layout/layout_action_message_0".equals(tag)) {
            return new LayoutActionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONPATSOFTLY: {
          if ("layout/layout_action_pat_softly_0".equals(tag)) {
            return new LayoutActionPatSoftlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_pat_softly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONPATTHEHEAD: {
          if ("layout/layout_action_pat_the_head_0".equals(tag)) {
            return new LayoutActionPatTheHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_pat_the_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONPINCH: {
          if ("layout/layout_action_pinch_0".equals(tag)) {
            return new LayoutActionPinchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_pinch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONPUNCH: {
          if ("layout/layout_action_punch_0".equals(tag)) {
            return new LayoutActionPunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_punch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONRESULT: {
          if ("layout/layout_action_result_0".equals(tag)) {
            return new LayoutActionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONSLAP: {
          if ("layout/layout_action_slap_0".equals(tag)) {
            return new LayoutActionSlapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_slap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONSPANK: {
          if ("layout/layout_action_spank_0".equals(tag)) {
            return new LayoutActionSpankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_spank is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONTICKLE: {
          if ("layout/layout_action_tickle_0".equals(tag)) {
            return new LayoutActionTickleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_tickle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONTOUCH: {
          if ("layout/layout_action_touch_0".equals(tag)) {
            return new LayoutActionTouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_touch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREASONDELETEACCOUNT: {
          if ("layout/layout_reason_delete_account_0".equals(tag)) {
            return new LayoutReasonDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reason_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRETRIEVEACCOUNT: {
          if ("layout/layout_retrieve_account_0".equals(tag)) {
            return new LayoutRetrieveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_retrieve_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRAW: {
          if ("layout/view_draw_0".equals(tag)) {
            return new ViewDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILL: {
          if ("layout/view_fill_0".equals(tag)) {
            return new ViewFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEDIA: {
          if ("layout/view_media_0".equals(tag)) {
            return new ViewMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTICKER: {
          if ("layout/view_sticker_0".equals(tag)) {
            return new ViewStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sticker is invalid. Received: " + tag);
        }
        // Although this case comes last, it runs for local id 51 wherever it sits, because a
        // switch dispatches on value, not on position.
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is none of the 51 resource ids
    // in the table. Null tells the caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant that takes several root views for one layout. Every path that does not throw returns
   * null, so for these 51 layouts bindings come only from the single-view method above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and length 0 first keeps views[0] below from throwing. An empty array
    // gives null even when the layout id is known.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries in views are never examined.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known layouts with a tagged first view and all unknown layouts end here with null.
    return null;
  }

  /**
   * Does the reverse of the tag tests in getDataBinder: turns a tag string into its layout
   * resource id, or 0 for a null or unrecognised tag. For example, "layout/view_fill_0" gives
   * R.layout.view_fill, while "layout/view_fill_1" or "view_fill" gives 0, because the HashMap
   * needs an exact, case-sensitive match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag gives 0 without ever touching InnerLayoutIdLookup, so that
    // class is not initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The value comes
    // back boxed, so null means the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 serves as the not-found result. Android never assigns resource id 0 (Resources.ID_NULL is
    // 0), so it cannot be confused with a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is known, giving "_all". SparseArray.get
   * returns null for any other id, and that null is passed straight back. The first call
   * initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding four newly created mapper instances, one from each
   * package named below. The capacity of 4 matches the number of adds, so the list never grows,
   * and changes a caller makes to it do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // No mapper instance is kept in a field, so each call returns new objects, in the order of
    // these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.solvaza.library.DataBinderMapperImpl());
    result.add(new com.minimize.android.rxrecycleradapter.DataBinderMapperImpl());
    result.add(new com.solrilin.notetogether.base_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table read by convertBrIdToString. Because it is nested, its
   * SparseArray is created only when that method first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 equals the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the only entry, so the table never holds more than key 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, built lazily on the first getLayoutId call. Every key must
   * match, exactly, a tag string tested in getDataBinder, or a round trip from tag to id to
   * binding fails. The HashMap is given a capacity of 51, the number of keys put, but its default
   * load factor of 0.75 means it may still resize once while filling.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are the same R.layout constants that key INTERNAL_LAYOUT_ID_LOOKUP, so any nonzero id
     * returned by getLayoutId also passes the "> 0" test in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // String keys are matched with equals and hashCode, so the order of these puts has no effect
      // on lookups. A repeated key would replace the earlier value, but all 51 keys below are
      // distinct.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/fragment_action_0", R.layout.fragment_action);
      sKeys.put("layout/fragment_create_message_0", R.layout.fragment_create_message);
      sKeys.put("layout/fragment_create_message_from_camera_0", R.layout.fragment_create_message_from_camera);
      sKeys.put("layout/fragment_guide_action_0", R.layout.fragment_guide_action);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_instruction_0", R.layout.fragment_instruction);
      sKeys.put("layout/fragment_link_0", R.layout.fragment_link);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_notes_0", R.layout.fragment_notes);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_qr_scanner_link_0", R.layout.fragment_qr_scanner_link);
      sKeys.put("layout/fragment_store_setting_0", R.layout.fragment_store_setting);
      sKeys.put("layout/fragment_survey_delete_account_0", R.layout.fragment_survey_delete_account);
      sKeys.put("layout/fragment_text_editor_0", R.layout.fragment_text_editor);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_frame_0", R.layout.item_frame);
      sKeys.put("layout/item_motivation_theme_0", R.layout.item_motivation_theme);
      sKeys.put("layout/item_new_feature_0", R.layout.item_new_feature);
      sKeys.put("layout/item_sticker_category_0", R.layout.item_sticker_category);
      sKeys.put("layout/item_tools_0", R.layout.item_tools);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_view_all_0", R.layout.item_view_all);
      sKeys.put("layout/layout_action_bite_0", R.layout.layout_action_bite);
      sKeys.put("layout/layout_action_butt_slap_0", R.layout.layout_action_butt_slap);
      sKeys.put("layout/layout_action_caress_0", R.layout.layout_action_caress);
      sKeys.put("layout/layout_action_cuddle_0", R.layout.layout_action_cuddle);
      sKeys.put("layout/layout_action_hug_0", R.layout.layout_action_hug);
      sKeys.put("layout/layout_action_kiss_0", R.layout.layout_action_kiss);
      sKeys.put("layout/layout_action_lick_0", R.layout.layout_action_lick);
      sKeys.put("layout/layout_action_locked_0", R.layout.layout_action_locked);
      sKeys.put("layout/layout_action_message_0", R.layout.layout_action_message);
      sKeys.put("layout/layout_action_pat_softly_0", R.layout.layout_action_pat_softly);
      sKeys.put("layout/layout_action_pat_the_head_0", R.layout.layout_action_pat_the_head);
      sKeys.put("layout/layout_action_pinch_0", R.layout.layout_action_pinch);
      sKeys.put("layout/layout_action_punch_0", R.layout.layout_action_punch);
      sKeys.put("layout/layout_action_result_0", R.layout.layout_action_result);
      sKeys.put("layout/layout_action_slap_0", R.layout.layout_action_slap);
      sKeys.put("layout/layout_action_spank_0", R.layout.layout_action_spank);
      sKeys.put("layout/layout_action_tickle_0", R.layout.layout_action_tickle);
      sKeys.put("layout/layout_action_touch_0", R.layout.layout_action_touch);
      sKeys.put("layout/layout_reason_delete_account_0", R.layout.layout_reason_delete_account);
      sKeys.put("layout/layout_retrieve_account_0", R.layout.layout_retrieve_account);
      sKeys.put("layout/view_draw_0", R.layout.view_draw);
      sKeys.put("layout/view_fill_0", R.layout.view_fill);
      sKeys.put("layout/view_media_0", R.layout.view_media);
      sKeys.put("layout/view_sticker_0", R.layout.view_sticker);
      // Completes the round trip for fragment_setting: getLayoutId("layout/fragment_setting_0")
      // returns R.layout.fragment_setting, which getDataBinder maps to 51 and then to
      // FragmentSettingBindingImpl.
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
    }
  }
}
