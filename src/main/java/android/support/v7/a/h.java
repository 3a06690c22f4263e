/*
 * Holds the integer resource ids of the layout files, one public static final int per layout, for
 * code that inflates or refers to those layouts. Fields given a value where they are declared are
 * compile-time constants, which Java copies into every class that uses them. The fields assigned
 * in the static block are set once, when this class is initialized, and are read from this class
 * at run time. Following declaration order, the ids rise by one from abc_action_bar_decor at
 * 2130903040 to abc_search_view at 2130903062.
 */
package android.support.v7.a;

// Layout resource ids
public final class h
{
  public static final int abc_action_bar_decor;
  public static final int abc_action_bar_decor_include = 2130903041;
  public static final int abc_action_bar_decor_overlay;
  public static final int abc_action_bar_home;
  public static final int abc_action_bar_tab;
  public static final int abc_action_bar_tabbar = 2130903045;
  public static final int abc_action_bar_title_item;
  public static final int abc_action_bar_view_list_nav_layout;
  public static final int abc_action_menu_item_layout;
  public static final int abc_action_menu_layout;
  public static final int abc_action_mode_bar = 2130903050;
  public static final int abc_action_mode_close_item = 2130903051;
  public static final int abc_activity_chooser_view;
  public static final int abc_activity_chooser_view_include = 2130903053;
  public static final int abc_activity_chooser_view_list_item;
  public static final int abc_expanded_menu_layout;
  public static final int abc_list_menu_item_checkbox;
  public static final int abc_list_menu_item_icon;
  public static final int abc_list_menu_item_layout;
  public static final int abc_list_menu_item_radio;
  public static final int abc_popup_menu_item_layout;
  public static final int abc_search_dropdown_item_icons_2line;
  public static final int abc_search_view;
  public static final int support_simple_spinner_dropdown_item = 2130903072;

  /**
   * Runs once, the first time the class is used. Each field set here is final with no initializer,
   * so this block is its only assignment, and leaving one out would not compile.
   */
  static
  {
    abc_action_bar_decor = 2130903040;
    abc_action_bar_decor_overlay = 2130903042;
    abc_action_bar_home = 2130903043;
    abc_action_bar_tab = 2130903044;
    abc_action_bar_title_item = 2130903046;
    abc_action_bar_view_list_nav_layout = 2130903047;
    abc_action_menu_item_layout = 2130903048;
    abc_action_menu_layout = 2130903049;
    abc_activity_chooser_view = 2130903052;
    abc_activity_chooser_view_list_item = 2130903054;
    abc_expanded_menu_layout = 2130903055;
    abc_list_menu_item_checkbox = 2130903056;
    abc_list_menu_item_icon = 2130903057;
    abc_list_menu_item_layout = 2130903058;
    abc_list_menu_item_radio = 2130903059;
    abc_popup_menu_item_layout = 2130903060;
    abc_search_dropdown_item_icons_2line = 2130903061;
    abc_search_view = 2130903062;
  }
}
