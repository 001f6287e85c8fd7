package com.solrilin.notetogether;

public final class R {
  private R() {}

  public static final class attr {
    public static int appWidgetInnerRadius=2130968679;

    public static int appWidgetPadding=2130968680;

    public static int appWidgetRadius=2130968681;

    public static int backgroundColor=2130968705;

    public static int cornerRadius=2130969022;

    public static int cornerRadiusBL=2130969023;

    public static int cornerRadiusBR=2130969024;

    public static int cornerRadiusTL=2130969025;

    public static int cornerRadiusTR=2130969026;

    public static int cpb_background_progressbar_color=2130969039;

    public static int cpb_background_progressbar_color_direction=2130969040;

    public static int cpb_background_progressbar_color_end=2130969041;

    public static int cpb_background_progressbar_color_start=2130969042;

    public static int cpb_background_progressbar_width=2130969043;

    public static int cpb_indeterminate_mode=2130969044;

    public static int cpb_progress=2130969045;

    public static int cpb_progress_direction=2130969046;

    public static int cpb_progress_max=2130969047;

    public static int cpb_progressbar_color=2130969048;

    public static int cpb_progressbar_color_direction=2130969049;

    public static int cpb_progressbar_color_end=2130969050;

    public static int cpb_progressbar_color_start=2130969051;

    public static int cpb_progressbar_width=2130969052;

    public static int cpb_round_border=2130969053;

    public static int cpb_start_angle=2130969054;

    public static int cs_circle_color=2130969056;

    public static int cs_circle_fill=2130969057;

    public static int cs_circle_progress_color=2130969058;

    public static int cs_circle_stroke_width=2130969059;

    public static int cs_circle_style=2130969060;

    public static int cs_circle_x_radius=2130969061;

    public static int cs_circle_y_radius=2130969062;

    public static int cs_disable_pointer=2130969063;

    public static int cs_disable_progress_glow=2130969064;

    public static int cs_end_angle=2130969065;

    public static int cs_hide_progress_when_empty=2130969066;

    public static int cs_lock_enabled=2130969067;

    public static int cs_maintain_equal_circle=2130969068;

    public static int cs_max=2130969069;

    public static int cs_move_outside_circle=2130969070;

    public static int cs_negative_enabled=2130969071;

    public static int cs_pointer_alpha_ontouch=2130969072;

    public static int cs_pointer_angle=2130969073;

    public static int cs_pointer_color=2130969074;

    public static int cs_pointer_halo_border_width=2130969075;

    public static int cs_pointer_halo_color=2130969076;

    public static int cs_pointer_halo_color_ontouch=2130969077;

    public static int cs_pointer_halo_width=2130969078;

    public static int cs_pointer_stroke_width=2130969079;

    public static int cs_progress=2130969080;

    public static int cs_start_angle=2130969081;

    public static int cs_use_custom_radii=2130969082;

    public static int foregroundColor=2130969257;

    public static int shadowColor=2130969871;

    public static int shadowDx=2130969872;

    public static int shadowDy=2130969873;

    public static int shadowMargin=2130969874;

    public static int shadowMarginBottom=2130969875;

    public static int shadowMarginLeft=2130969876;

    public static int shadowMarginRight=2130969877;

    public static int shadowMarginTop=2130969878;

    public static int shadowRadius=2130969879;

    public static int strokeColor=2130969943;

    public static int strokeThickness=2130969944;

    public static int wlv_borderColor=2130970190;

    public static int wlv_borderWidth=2130970191;

    public static int wlv_progressValue=2130970192;

    public static int wlv_round_rectangle=2130970193;

    public static int wlv_round_rectangle_x_and_y=2130970194;

    public static int wlv_shapeType=2130970195;

    public static int wlv_titleBottom=2130970196;

    public static int wlv_titleBottomColor=2130970197;

    public static int wlv_titleBottomSize=2130970198;

    public static int wlv_titleBottomStrokeColor=2130970199;

    public static int wlv_titleBottomStrokeWidth=2130970200;

    public static int wlv_titleCenter=2130970201;

    public static int wlv_titleCenterColor=2130970202;

    public static int wlv_titleCenterSize=2130970203;

    public static int wlv_titleCenterStrokeColor=2130970204;

    public static int wlv_titleCenterStrokeWidth=2130970205;

    public static int wlv_titleTop=2130970206;

    public static int wlv_titleTopColor=2130970207;

    public static int wlv_titleTopSize=2130970208;

    public static int wlv_titleTopStrokeColor=2130970209;

    public static int wlv_titleTopStrokeWidth=2130970210;

    public static int wlv_triangle_direction=2130970211;

    public static int wlv_waveAmplitude=2130970212;

    public static int wlv_waveColor=2130970213;

    public static int wlv_wave_background_Color=2130970214;

    private attr() {}
  }

  public static final class color {
    public static int backgroundAllActionItem=2131099707;

    public static int backgroundColorGuide=2131099708;

    public static int background_button=2131099709;

    public static int background_button_with_stroke=2131099710;

    public static int background_icon_color=2131099713;

    public static int background_tool_color=2131099716;

    public static int bg_button_dialog_color=2131099717;

    public static int bg_color_layout_retrieve_account=2131099718;

    public static int bg_dialog_color=2131099719;

    public static int bg_edit_note=2131099720;

    public static int bg_edittext_color=2131099721;

    public static int bg_edittext_stroke_color=2131099722;

    public static int bg_gift_ds=2131099723;

    public static int black=2131099724;

    public static int blue_color_picker=2131099726;

    public static int border_imageview_color=2131099727;

    public static int bottom_nav_color=2131099728;

    public static int brown_color_picker=2131099735;

    public static int colorAccent=2131099747;

    public static int colorPrimary=2131099767;

    public static int colorPrimaryDark=2131099768;

    public static int color_action_sub_background=2131099775;

    public static int color_alice_blue=2131099776;

    public static int color_approx_pink=2131099777;

    public static int color_bg_ds_feature=2131099778;

    public static int color_bg_note_tool=2131099779;

    public static int color_bg_note_tool_10=2131099780;

    public static int color_bg_sku=2131099781;

    public static int color_bitter_sweet=2131099782;

    public static int color_bittersweet_50=2131099783;

    public static int color_black_10=2131099784;

    public static int color_black_20=2131099785;

    public static int color_black_25=2131099786;

    public static int color_black_40=2131099787;

    public static int color_black_5=2131099788;

    public static int color_black_50=2131099789;

    public static int color_black_60=2131099790;

    public static int color_black_70=2131099791;

    public static int color_black_75=2131099792;

    public static int color_black_80=2131099793;

    public static int color_black_85=2131099794;

    public static int color_black_90=2131099795;

    public static int color_black_shadow=2131099796;

    public static int color_blue_react=2131099798;

    public static int color_blue_shadow=2131099799;

    public static int color_button_background=2131099800;

    public static int color_cinnabar=2131099801;

    public static int color_corn_flower_blue=2131099802;

    public static int color_dark_gray_25=2131099803;

    public static int color_dark_pastel_green=2131099804;

    public static int color_default_indicator=2131099805;

    public static int color_disable_continue=2131099806;

    public static int color_disable_partner=2131099807;

    public static int color_divider_note=2131099808;

    public static int color_ebony=2131099809;

    public static int color_eerie_black=2131099810;

    public static int color_fiery_rose=2131099811;

    public static int color_gold_shadow=2131099812;

    public static int color_gradient_end_20=2131099813;

    public static int color_gradient_start_20=2131099814;

    public static int color_gray_f5_f4=2131099815;

    public static int color_highlight_premium=2131099816;

    public static int color_icon_global=2131099817;

    public static int color_light_coral=2131099818;

    public static int color_line_stroke_5=2131099819;

    public static int color_mango=2131099820;

    public static int color_mercury=2131099821;

    public static int color_mercury_eerie=2131099822;

    public static int color_navigation_background=2131099823;

    public static int color_nero=2131099824;

    public static int color_palm_leaf=2131099825;

    public static int color_pantone=2131099826;

    public static int color_pink_react=2131099827;

    public static int color_pink_shadow=2131099828;

    public static int color_pink_shadow_50=2131099829;

    public static int color_pump_skin=2131099830;

    public static int color_pure_violet_10_40=2131099831;

    public static int color_red3f=2131099832;

    public static int color_red_react=2131099833;

    public static int color_schedule_background=2131099834;

    public static int color_search=2131099835;

    public static int color_selected_brush=2131099836;

    public static int color_selected_icon=2131099837;

    public static int color_selected_indicator=2131099838;

    public static int color_selected_navigation=2131099839;

    public static int color_solitude_eerie=2131099840;

    public static int color_sticker_background=2131099841;

    public static int color_straw_berry=2131099842;

    public static int color_stroke_color=2131099843;

    public static int color_text_tool=2131099844;

    public static int color_tickle_pink=2131099845;

    public static int color_tools_stroke_5=2131099846;

    public static int color_unselected_navigation=2131099847;

    public static int color_vivid_purple=2131099848;

    public static int color_vivid_purple_white=2131099849;

    public static int color_white_10=2131099851;

    public static int color_white_40=2131099852;

    public static int color_white_5=2131099853;

    public static int color_white_60=2131099854;

    public static int color_white_70=2131099855;

    public static int color_white_smoke=2131099856;

    public static int color_yellow_react=2131099857;

    public static int dividerColor=2131099928;

    public static int divider_color=2131099929;

    public static int green_color_picker=2131100041;

    public static int ic_launcher_background=2131100044;

    public static int ic_premium_upgrade_color=2131100045;

    public static int icon_button_color=2131100046;

    public static int icon_color=2131100047;

    public static int icon_color_20=2131100048;

    public static int icon_stroke_color=2131100049;

    public static int icon_tint_stroke_button=2131100050;

    public static int item_onboarding_cartoon_button_text_color=2131100051;

    public static int item_onboarding_cartoon_title_color=2131100052;

    public static int layout_action_bg_dialog_center_view=2131100053;

    public static int layout_action_text_color=2131100054;

    public static int layout_background_color=2131100055;

    public static int layout_background_color_ver_2=2131100056;

    public static int layout_background_color_ver_3=2131100057;

    public static int light_blue_200=2131100058;

    public static int light_blue_50=2131100059;

    public static int light_blue_600=2131100060;

    public static int light_blue_900=2131100061;

    public static int normal_action_item_view=2131100536;

    public static int orange_color_picker=2131100540;

    public static int press_action_item_view=2131100541;

    public static int red_color_picker=2131100555;

    public static int red_orange_color_picker=2131100556;

    public static int shadow_view_default_shadow_color=2131100564;

    public static int shadow_view_foreground_color_dark=2131100565;

    public static int shadow_view_foreground_color_light=2131100566;

    public static int sky_blue_color_picker=2131100567;

    public static int status_bar_color=2131100571;

    public static int stroke_button_color=2131100572;

    public static int stroke_negative_button_color=2131100573;

    public static int stroke_selected_button_color=2131100574;

    public static int text_button_color=2131100585;

    public static int text_color=2131100586;

    public static int text_color_10=2131100587;

    public static int text_color_30=2131100588;

    public static int text_color_40=2131100589;

    public static int text_color_40_60=2131100590;

    public static int text_color_50=2131100591;

    public static int text_color_60=2131100592;

    public static int text_color_b4=2131100593;

    public static int text_price_sku_action=2131100594;

    public static int text_stroke_button_color=2131100595;

    public static int tin_color_see_more_icon=2131100596;

    public static int tool_bg=2131100597;

    public static int violet=2131100626;

    public static int violet_color_picker=2131100627;

    public static int white=2131100628;

    public static int yellow=2131100629;

    public static int yellow_color_picker=2131100630;

    public static int yellow_green_color_picker=2131100631;

    private color() {}
  }

  public static final class dimen {
    public static int _100sdp=2131165184;

    public static int _101sdp=2131165186;

    public static int _102sdp=2131165187;

    public static int _103sdp=2131165188;

    public static int _104sdp=2131165189;

    public static int _105sdp=2131165190;

    public static int _106sdp=2131165191;

    public static int _107sdp=2131165192;

    public static int _108sdp=2131165193;

    public static int _109sdp=2131165194;

    public static int _10sdp=2131165195;

    public static int _110sdp=2131165197;

    public static int _111sdp=2131165198;

    public static int _112sdp=2131165199;

    public static int _113sdp=2131165200;

    public static int _114sdp=2131165201;

    public static int _115sdp=2131165202;

    public static int _116sdp=2131165203;

    public static int _117sdp=2131165204;

    public static int _118sdp=2131165205;

    public static int _119sdp=2131165206;

    public static int _11sdp=2131165207;

    public static int _120sdp=2131165209;

    public static int _121sdp=2131165210;

    public static int _122sdp=2131165211;

    public static int _123sdp=2131165212;

    public static int _124sdp=2131165213;

    public static int _125sdp=2131165214;

    public static int _126sdp=2131165215;

    public static int _127sdp=2131165216;

    public static int _128sdp=2131165217;

    public static int _129sdp=2131165218;

    public static int _12sdp=2131165219;

    public static int _130sdp=2131165221;

    public static int _131sdp=2131165222;

    public static int _132sdp=2131165223;

    public static int _133sdp=2131165224;

    public static int _134sdp=2131165225;

    public static int _135sdp=2131165226;

    public static int _136sdp=2131165227;

    public static int _137sdp=2131165228;

    public static int _138sdp=2131165229;

    public static int _139sdp=2131165230;

    public static int _13sdp=2131165231;

    public static int _140sdp=2131165233;

    public static int _141sdp=2131165234;

    public static int _142sdp=2131165235;

    public static int _143sdp=2131165236;

    public static int _144sdp=2131165237;

    public static int _145sdp=2131165238;

    public static int _146sdp=2131165239;

    public static int _147sdp=2131165240;

    public static int _148sdp=2131165241;

    public static int _149sdp=2131165242;

    public static int _14sdp=2131165243;

    public static int _150sdp=2131165245;

    public static int _151sdp=2131165246;

    public static int _152sdp=2131165247;

    public static int _153sdp=2131165248;

    public static int _154sdp=2131165249;

    public static int _155sdp=2131165250;

    public static int _156sdp=2131165251;

    public static int _157sdp=2131165252;

    public static int _158sdp=2131165253;

    public static int _159sdp=2131165254;

    public static int _15sdp=2131165255;

    public static int _160sdp=2131165257;

    public static int _161sdp=2131165258;

    public static int _162sdp=2131165259;

    public static int _163sdp=2131165260;

    public static int _164sdp=2131165261;

    public static int _165sdp=2131165262;

    public static int _166sdp=2131165263;

    public static int _167sdp=2131165264;

    public static int _168sdp=2131165265;

    public static int _169sdp=2131165266;

    public static int _16sdp=2131165267;

    public static int _170sdp=2131165269;

    public static int _171sdp=2131165270;

    public static int _172sdp=2131165271;

    public static int _173sdp=2131165272;

    public static int _174sdp=2131165273;

    public static int _175sdp=2131165274;

    public static int _176sdp=2131165275;

    public static int _177sdp=2131165276;

    public static int _178sdp=2131165277;

    public static int _179sdp=2131165278;

    public static int _17sdp=2131165279;

    public static int _180sdp=2131165281;

    public static int _181sdp=2131165282;

    public static int _182sdp=2131165283;

    public static int _183sdp=2131165284;

    public static int _184sdp=2131165285;

    public static int _185sdp=2131165286;

    public static int _186sdp=2131165287;

    public static int _187sdp=2131165288;

    public static int _188sdp=2131165289;

    public static int _189sdp=2131165290;

    public static int _18sdp=2131165291;

    public static int _190sdp=2131165293;

    public static int _191sdp=2131165294;

    public static int _192sdp=2131165295;

    public static int _193sdp=2131165296;

    public static int _194sdp=2131165297;

    public static int _195sdp=2131165298;

    public static int _196sdp=2131165299;

    public static int _197sdp=2131165300;

    public static int _198sdp=2131165301;

    public static int _199sdp=2131165302;

    public static int _19sdp=2131165303;

    public static int _1sdp=2131165305;

    public static int _200sdp=2131165307;

    public static int _201sdp=2131165308;

    public static int _202sdp=2131165309;

    public static int _203sdp=2131165310;

    public static int _204sdp=2131165311;

    public static int _205sdp=2131165312;

    public static int _206sdp=2131165313;

    public static int _207sdp=2131165314;

    public static int _208sdp=2131165315;

    public static int _209sdp=2131165316;

    public static int _20sdp=2131165317;

    public static int _210sdp=2131165319;

    public static int _211sdp=2131165320;

    public static int _212sdp=2131165321;

    public static int _213sdp=2131165322;

    public static int _214sdp=2131165323;

    public static int _215sdp=2131165324;

    public static int _216sdp=2131165325;

    public static int _217sdp=2131165326;

    public static int _218sdp=2131165327;

    public static int _219sdp=2131165328;

    public static int _21sdp=2131165329;

    public static int _220sdp=2131165331;

    public static int _221sdp=2131165332;

    public static int _222sdp=2131165333;

    public static int _223sdp=2131165334;

    public static int _224sdp=2131165335;

    public static int _225sdp=2131165336;

    public static int _226sdp=2131165337;

    public static int _227sdp=2131165338;

    public static int _228sdp=2131165339;

    public static int _229sdp=2131165340;

    public static int _22sdp=2131165341;

    public static int _230sdp=2131165343;

    public static int _231sdp=2131165344;

    public static int _232sdp=2131165345;

    public static int _233sdp=2131165346;

    public static int _234sdp=2131165347;

    public static int _235sdp=2131165348;

    public static int _236sdp=2131165349;

    public static int _237sdp=2131165350;

    public static int _238sdp=2131165351;

    public static int _239sdp=2131165352;

    public static int _23sdp=2131165353;

    public static int _240sdp=2131165355;

    public static int _241sdp=2131165356;

    public static int _242sdp=2131165357;

    public static int _243sdp=2131165358;

    public static int _244sdp=2131165359;

    public static int _245sdp=2131165360;

    public static int _246sdp=2131165361;

    public static int _247sdp=2131165362;

    public static int _248sdp=2131165363;

    public static int _249sdp=2131165364;

    public static int _24sdp=2131165365;

    public static int _250sdp=2131165367;

    public static int _251sdp=2131165368;

    public static int _252sdp=2131165369;

    public static int _253sdp=2131165370;

    public static int _254sdp=2131165371;

    public static int _255sdp=2131165372;

    public static int _256sdp=2131165373;

    public static int _257sdp=2131165374;

    public static int _258sdp=2131165375;

    public static int _259sdp=2131165376;

    public static int _25sdp=2131165377;

    public static int _260sdp=2131165379;

    public static int _261sdp=2131165380;

    public static int _262sdp=2131165381;

    public static int _263sdp=2131165382;

    public static int _264sdp=2131165383;

    public static int _265sdp=2131165384;

    public static int _266sdp=2131165385;

    public static int _267sdp=2131165386;

    public static int _268sdp=2131165387;

    public static int _269sdp=2131165388;

    public static int _26sdp=2131165389;

    public static int _270sdp=2131165391;

    public static int _271sdp=2131165392;

    public static int _272sdp=2131165393;

    public static int _273sdp=2131165394;

    public static int _274sdp=2131165395;

    public static int _275sdp=2131165396;

    public static int _276sdp=2131165397;

    public static int _277sdp=2131165398;

    public static int _278sdp=2131165399;

    public static int _279sdp=2131165400;

    public static int _27sdp=2131165401;

    public static int _280sdp=2131165403;

    public static int _281sdp=2131165404;

    public static int _282sdp=2131165405;

    public static int _283sdp=2131165406;

    public static int _284sdp=2131165407;

    public static int _285sdp=2131165408;

    public static int _286sdp=2131165409;

    public static int _287sdp=2131165410;

    public static int _288sdp=2131165411;

    public static int _289sdp=2131165412;

    public static int _28sdp=2131165413;

    public static int _290sdp=2131165415;

    public static int _291sdp=2131165416;

    public static int _292sdp=2131165417;

    public static int _293sdp=2131165418;

    public static int _294sdp=2131165419;

    public static int _295sdp=2131165420;

    public static int _296sdp=2131165421;

    public static int _297sdp=2131165422;

    public static int _298sdp=2131165423;

    public static int _299sdp=2131165424;

    public static int _29sdp=2131165425;

    public static int _2sdp=2131165427;

    public static int _300sdp=2131165429;

    public static int _301sdp=2131165430;

    public static int _302sdp=2131165431;

    public static int _303sdp=2131165432;

    public static int _304sdp=2131165433;

    public static int _305sdp=2131165434;

    public static int _306sdp=2131165435;

    public static int _307sdp=2131165436;

    public static int _308sdp=2131165437;

    public static int _309sdp=2131165438;

    public static int _30sdp=2131165439;

    public static int _310sdp=2131165441;

    public static int _311sdp=2131165442;

    public static int _312sdp=2131165443;

    public static int _313sdp=2131165444;

    public static int _314sdp=2131165445;

    public static int _315sdp=2131165446;

    public static int _316sdp=2131165447;

    public static int _317sdp=2131165448;

    public static int _318sdp=2131165449;

    public static int _319sdp=2131165450;

    public static int _31sdp=2131165451;

    public static int _320sdp=2131165453;

    public static int _321sdp=2131165454;

    public static int _322sdp=2131165455;

    public static int _323sdp=2131165456;

    public static int _324sdp=2131165457;

    public static int _325sdp=2131165458;

    public static int _326sdp=2131165459;

    public static int _327sdp=2131165460;

    public static int _328sdp=2131165461;

    public static int _329sdp=2131165462;

    public static int _32sdp=2131165463;

    public static int _330sdp=2131165465;

    public static int _331sdp=2131165466;

    public static int _332sdp=2131165467;

    public static int _333sdp=2131165468;

    public static int _334sdp=2131165469;

    public static int _335sdp=2131165470;

    public static int _336sdp=2131165471;

    public static int _337sdp=2131165472;

    public static int _338sdp=2131165473;

    public static int _339sdp=2131165474;

    public static int _33sdp=2131165475;

    public static int _340sdp=2131165477;

    public static int _341sdp=2131165478;

    public static int _342sdp=2131165479;

    public static int _343sdp=2131165480;

    public static int _344sdp=2131165481;

    public static int _345sdp=2131165482;

    public static int _346sdp=2131165483;

    public static int _347sdp=2131165484;

    public static int _348sdp=2131165485;

    public static int _349sdp=2131165486;

    public static int _34sdp=2131165487;

    public static int _350sdp=2131165489;

    public static int _351sdp=2131165490;

    public static int _352sdp=2131165491;

    public static int _353sdp=2131165492;

    public static int _354sdp=2131165493;

    public static int _355sdp=2131165494;

    public static int _356sdp=2131165495;

    public static int _357sdp=2131165496;

    public static int _358sdp=2131165497;

    public static int _359sdp=2131165498;

    public static int _35sdp=2131165499;

    public static int _360sdp=2131165501;

    public static int _361sdp=2131165502;

    public static int _362sdp=2131165503;

    public static int _363sdp=2131165504;

    public static int _364sdp=2131165505;

    public static int _365sdp=2131165506;

    public static int _366sdp=2131165507;

    public static int _367sdp=2131165508;

    public static int _368sdp=2131165509;

    public static int _369sdp=2131165510;

    public static int _36sdp=2131165511;

    public static int _370sdp=2131165513;

    public static int _371sdp=2131165514;

    public static int _372sdp=2131165515;

    public static int _373sdp=2131165516;

    public static int _374sdp=2131165517;

    public static int _375sdp=2131165518;

    public static int _376sdp=2131165519;

    public static int _377sdp=2131165520;

    public static int _378sdp=2131165521;

    public static int _379sdp=2131165522;

    public static int _37sdp=2131165523;

    public static int _380sdp=2131165525;

    public static int _381sdp=2131165526;

    public static int _382sdp=2131165527;

    public static int _383sdp=2131165528;

    public static int _384sdp=2131165529;

    public static int _385sdp=2131165530;

    public static int _386sdp=2131165531;

    public static int _387sdp=2131165532;

    public static int _388sdp=2131165533;

    public static int _389sdp=2131165534;

    public static int _38sdp=2131165535;

    public static int _390sdp=2131165537;

    public static int _391sdp=2131165538;

    public static int _392sdp=2131165539;

    public static int _393sdp=2131165540;

    public static int _394sdp=2131165541;

    public static int _395sdp=2131165542;

    public static int _396sdp=2131165543;

    public static int _397sdp=2131165544;

    public static int _398sdp=2131165545;

    public static int _399sdp=2131165546;

    public static int _39sdp=2131165547;

    public static int _3sdp=2131165549;

    public static int _400sdp=2131165551;

    public static int _401sdp=2131165552;

    public static int _402sdp=2131165553;

    public static int _403sdp=2131165554;

    public static int _404sdp=2131165555;

    public static int _405sdp=2131165556;

    public static int _406sdp=2131165557;

    public static int _407sdp=2131165558;

    public static int _408sdp=2131165559;

    public static int _409sdp=2131165560;

    public static int _40sdp=2131165561;

    public static int _410sdp=2131165563;

    public static int _411sdp=2131165564;

    public static int _412sdp=2131165565;

    public static int _413sdp=2131165566;

    public static int _414sdp=2131165567;

    public static int _415sdp=2131165568;

    public static int _416sdp=2131165569;

    public static int _417sdp=2131165570;

    public static int _418sdp=2131165571;

    public static int _419sdp=2131165572;

    public static int _41sdp=2131165573;

    public static int _420sdp=2131165575;

    public static int _421sdp=2131165576;

    public static int _422sdp=2131165577;

    public static int _423sdp=2131165578;

    public static int _424sdp=2131165579;

    public static int _425sdp=2131165580;

    public static int _426sdp=2131165581;

    public static int _427sdp=2131165582;

    public static int _428sdp=2131165583;

    public static int _429sdp=2131165584;

    public static int _42sdp=2131165585;

    public static int _430sdp=2131165587;

    public static int _431sdp=2131165588;

    public static int _432sdp=2131165589;

    public static int _433sdp=2131165590;

    public static int _434sdp=2131165591;

    public static int _435sdp=2131165592;

    public static int _436sdp=2131165593;

    public static int _437sdp=2131165594;

    public static int _438sdp=2131165595;

    public static int _439sdp=2131165596;

    public static int _43sdp=2131165597;

    public static int _440sdp=2131165599;

    public static int _441sdp=2131165600;

    public static int _442sdp=2131165601;

    public static int _443sdp=2131165602;

    public static int _444sdp=2131165603;

    public static int _445sdp=2131165604;

    public static int _446sdp=2131165605;

    public static int _447sdp=2131165606;

    public static int _448sdp=2131165607;

    public static int _449sdp=2131165608;

    public static int _44sdp=2131165609;

    public static int _450sdp=2131165611;

    public static int _451sdp=2131165612;

    public static int _452sdp=2131165613;

    public static int _453sdp=2131165614;

    public static int _454sdp=2131165615;

    public static int _455sdp=2131165616;

    public static int _456sdp=2131165617;

    public static int _457sdp=2131165618;

    public static int _458sdp=2131165619;

    public static int _459sdp=2131165620;

    public static int _45sdp=2131165621;

    public static int _460sdp=2131165623;

    public static int _461sdp=2131165624;

    public static int _462sdp=2131165625;

    public static int _463sdp=2131165626;

    public static int _464sdp=2131165627;

    public static int _465sdp=2131165628;

    public static int _466sdp=2131165629;

    public static int _467sdp=2131165630;

    public static int _468sdp=2131165631;

    public static int _469sdp=2131165632;

    public static int _46sdp=2131165633;

    public static int _470sdp=2131165635;

    public static int _471sdp=2131165636;

    public static int _472sdp=2131165637;

    public static int _473sdp=2131165638;

    public static int _474sdp=2131165639;

    public static int _475sdp=2131165640;

    public static int _476sdp=2131165641;

    public static int _477sdp=2131165642;

    public static int _478sdp=2131165643;

    public static int _479sdp=2131165644;

    public static int _47sdp=2131165645;

    public static int _480sdp=2131165647;

    public static int _481sdp=2131165648;

    public static int _482sdp=2131165649;

    public static int _483sdp=2131165650;

    public static int _484sdp=2131165651;

    public static int _485sdp=2131165652;

    public static int _486sdp=2131165653;

    public static int _487sdp=2131165654;

    public static int _488sdp=2131165655;

    public static int _489sdp=2131165656;

    public static int _48sdp=2131165657;

    public static int _490sdp=2131165659;

    public static int _491sdp=2131165660;

    public static int _492sdp=2131165661;

    public static int _493sdp=2131165662;

    public static int _494sdp=2131165663;

    public static int _495sdp=2131165664;

    public static int _496sdp=2131165665;

    public static int _497sdp=2131165666;

    public static int _498sdp=2131165667;

    public static int _499sdp=2131165668;

    public static int _49sdp=2131165669;

    public static int _4sdp=2131165671;

    public static int _500sdp=2131165673;

    public static int _501sdp=2131165674;

    public static int _502sdp=2131165675;

    public static int _503sdp=2131165676;

    public static int _504sdp=2131165677;

    public static int _505sdp=2131165678;

    public static int _506sdp=2131165679;

    public static int _507sdp=2131165680;

    public static int _508sdp=2131165681;

    public static int _509sdp=2131165682;

    public static int _50sdp=2131165683;

    public static int _510sdp=2131165685;

    public static int _511sdp=2131165686;

    public static int _512sdp=2131165687;

    public static int _513sdp=2131165688;

    public static int _514sdp=2131165689;

    public static int _515sdp=2131165690;

    public static int _516sdp=2131165691;

    public static int _517sdp=2131165692;

    public static int _518sdp=2131165693;

    public static int _519sdp=2131165694;

    public static int _51sdp=2131165695;

    public static int _520sdp=2131165697;

    public static int _521sdp=2131165698;

    public static int _522sdp=2131165699;

    public static int _523sdp=2131165700;

    public static int _524sdp=2131165701;

    public static int _525sdp=2131165702;

    public static int _526sdp=2131165703;

    public static int _527sdp=2131165704;

    public static int _528sdp=2131165705;

    public static int _529sdp=2131165706;

    public static int _52sdp=2131165707;

    public static int _530sdp=2131165709;

    public static int _531sdp=2131165710;

    public static int _532sdp=2131165711;

    public static int _533sdp=2131165712;

    public static int _534sdp=2131165713;

    public static int _535sdp=2131165714;

    public static int _536sdp=2131165715;

    public static int _537sdp=2131165716;

    public static int _538sdp=2131165717;

    public static int _539sdp=2131165718;

    public static int _53sdp=2131165719;

    public static int _540sdp=2131165721;

    public static int _541sdp=2131165722;

    public static int _542sdp=2131165723;

    public static int _543sdp=2131165724;

    public static int _544sdp=2131165725;

    public static int _545sdp=2131165726;

    public static int _546sdp=2131165727;

    public static int _547sdp=2131165728;

    public static int _548sdp=2131165729;

    public static int _549sdp=2131165730;

    public static int _54sdp=2131165731;

    public static int _550sdp=2131165733;

    public static int _551sdp=2131165734;

    public static int _552sdp=2131165735;

    public static int _553sdp=2131165736;

    public static int _554sdp=2131165737;

    public static int _555sdp=2131165738;

    public static int _556sdp=2131165739;

    public static int _557sdp=2131165740;

    public static int _558sdp=2131165741;

    public static int _559sdp=2131165742;

    public static int _55sdp=2131165743;

    public static int _560sdp=2131165745;

    public static int _561sdp=2131165746;

    public static int _562sdp=2131165747;

    public static int _563sdp=2131165748;

    public static int _564sdp=2131165749;

    public static int _565sdp=2131165750;

    public static int _566sdp=2131165751;

    public static int _567sdp=2131165752;

    public static int _568sdp=2131165753;

    public static int _569sdp=2131165754;

    public static int _56sdp=2131165755;

    public static int _570sdp=2131165757;

    public static int _571sdp=2131165758;

    public static int _572sdp=2131165759;

    public static int _573sdp=2131165760;

    public static int _574sdp=2131165761;

    public static int _575sdp=2131165762;

    public static int _576sdp=2131165763;

    public static int _577sdp=2131165764;

    public static int _578sdp=2131165765;

    public static int _579sdp=2131165766;

    public static int _57sdp=2131165767;

    public static int _580sdp=2131165769;

    public static int _581sdp=2131165770;

    public static int _582sdp=2131165771;

    public static int _583sdp=2131165772;

    public static int _584sdp=2131165773;

    public static int _585sdp=2131165774;

    public static int _586sdp=2131165775;

    public static int _587sdp=2131165776;

    public static int _588sdp=2131165777;

    public static int _589sdp=2131165778;

    public static int _58sdp=2131165779;

    public static int _590sdp=2131165781;

    public static int _591sdp=2131165782;

    public static int _592sdp=2131165783;

    public static int _593sdp=2131165784;

    public static int _594sdp=2131165785;

    public static int _595sdp=2131165786;

    public static int _596sdp=2131165787;

    public static int _597sdp=2131165788;

    public static int _598sdp=2131165789;

    public static int _599sdp=2131165790;

    public static int _59sdp=2131165791;

    public static int _5sdp=2131165793;

    public static int _600sdp=2131165795;

    public static int _60sdp=2131165796;

    public static int _61sdp=2131165798;

    public static int _62sdp=2131165800;

    public static int _63sdp=2131165802;

    public static int _64sdp=2131165804;

    public static int _65sdp=2131165806;

    public static int _66sdp=2131165808;

    public static int _67sdp=2131165810;

    public static int _68sdp=2131165812;

    public static int _69sdp=2131165814;

    public static int _6sdp=2131165816;

    public static int _70sdp=2131165818;

    public static int _71sdp=2131165820;

    public static int _72sdp=2131165822;

    public static int _73sdp=2131165824;

    public static int _74sdp=2131165826;

    public static int _75sdp=2131165828;

    public static int _76sdp=2131165830;

    public static int _77sdp=2131165832;

    public static int _78sdp=2131165834;

    public static int _79sdp=2131165836;

    public static int _7sdp=2131165838;

    public static int _80sdp=2131165840;

    public static int _81sdp=2131165842;

    public static int _82sdp=2131165844;

    public static int _83sdp=2131165846;

    public static int _84sdp=2131165848;

    public static int _85sdp=2131165850;

    public static int _86sdp=2131165852;

    public static int _87sdp=2131165854;

    public static int _88sdp=2131165856;

    public static int _89sdp=2131165858;

    public static int _8sdp=2131165860;

    public static int _90sdp=2131165862;

    public static int _91sdp=2131165864;

    public static int _92sdp=2131165866;

    public static int _93sdp=2131165868;

    public static int _94sdp=2131165870;

    public static int _95sdp=2131165872;

    public static int _96sdp=2131165874;

    public static int _97sdp=2131165876;

    public static int _98sdp=2131165878;

    public static int _99sdp=2131165880;

    public static int _9sdp=2131165882;

    public static int common_margin=2131166098;

    public static int common_margin_2=2131166099;

    public static int common_margin_bottom_button=2131166100;

    public static int dash_width=2131166108;

    public static int default_background_stroke_width=2131166110;

    public static int default_stroke_width=2131166114;

    public static int dot_notification_size=2131166168;

    public static int edit_text_size=2131166170;

    public static int input_height=2131166247;

    public static int layout_height_dialog_action=2131166251;

    public static int margin_activity_direct_store_five_view=2131166411;

    public static int max_height_action_view=2131166452;

    public static int max_height_action_view_root=2131166453;

    public static int reactions_item_margin=2131166668;

    public static int reactions_item_size=2131166669;

    public static int reactions_text_horizontal_padding=2131166670;

    public static int reactions_text_size=2131166671;

    public static int reactions_text_vertical_padding=2131166672;

    public static int text_size_large=2131166697;

    public static int text_size_normal=2131166698;

    public static int text_size_small=2131166699;

    public static int text_size_x_large=2131166700;

    public static int text_size_x_normal=2131166701;

    public static int text_size_x_small=2131166702;

    public static int text_size_xx_large=2131166703;

    public static int top_margin_slide_view=2131166724;

    public static int widget_margin=2131166747;

    private dimen() {}
  }

  public static final class drawable {
    public static int app_widget_background=2131230885;

    public static int app_widget_inner_view_background=2131230886;

    public static int bg_action_bite_normal=2131230976;

    public static int bg_action_bite_press=2131230977;

    public static int bg_action_cuddle_normal=2131230978;

    public static int bg_action_touch_normal=2131230979;

    public static int bg_action_touch_press=2131230980;

    public static int bg_after_ob_button_press=2131230981;

    public static int bg_alice_blue_ebony_circle=2131230982;

    public static int bg_alice_blue_ebony_rounded_40=2131230983;

    public static int bg_alice_blue_ebony_rounded_6_stroke_1=2131230984;

    public static int bg_alice_blue_eerie_rounded_16_stroke_1=2131230985;

    public static int bg_alice_blue_eerie_rounded_6_stroke_1=2131230986;

    public static int bg_alice_blue_rounded_6_stroke_1=2131230987;

    public static int bg_black_circle=2131230988;

    public static int bg_black_gradient_rounded_8=2131230989;

    public static int bg_black_opacity_20_rounded_16=2131230990;

    public static int bg_black_rounded_10=2131230991;

    public static int bg_black_rounded_16_stroke_1=2131230992;

    public static int bg_black_rounded_4=2131230993;

    public static int bg_black_rounded_6=2131230994;

    public static int bg_black_white_10_rounded_6=2131230995;

    public static int bg_black_white_rounded_10_stroke_1=2131230996;

    public static int bg_black_white_rounded_6=2131230997;

    public static int bg_black_white_rounded_8=2131230998;

    public static int bg_blue_gradient_rounded_6=2131230999;

    public static int bg_both_alice_blue_rounded_14=2131231000;

    public static int bg_both_black_rounded_16_stroke_1=2131231001;

    public static int bg_both_black_rounded_4=2131231002;

    public static int bg_both_black_rounded_8=2131231003;

    public static int bg_both_black_rounded_8_stroke_1=2131231004;

    public static int bg_both_round_16_stroke_1=2131231005;

    public static int bg_both_white_rounded_10=2131231006;

    public static int bg_both_white_rounded_14=2131231007;

    public static int bg_both_white_rounded_6_stroke_1=2131231008;

    public static int bg_both_white_rounded_8_stroke_1=2131231009;

    public static int bg_button_blue_corner_round=2131231010;

    public static int bg_button_blue_pink_round=2131231011;

    public static int bg_button_ob_cartoon_rounded=2131231012;

    public static int bg_button_play_action=2131231013;

    public static int bg_button_select_user_action=2131231014;

    public static int bg_button_white_eerie_round_8_stroke_1_black_white_10=2131231015;

    public static int bg_button_white_eerie_rounded_8_stroke_1_white_black_10=2131231016;

    public static int bg_checkbox=2131231017;

    public static int bg_christmas_banner=2131231018;

    public static int bg_christmas_header=2131231019;

    public static int bg_cinnabar_rounded_6=2131231020;

    public static int bg_confirm_hd_photo=2131231021;

    public static int bg_default_white_rounded_16_stroke_1=2131231022;

    public static int bg_dialog=2131231023;

    public static int bg_dialog_button=2131231024;

    public static int bg_dialog_stroke_16=2131231025;

    public static int bg_direct_store_round_16=2131231026;

    public static int bg_disable_round_20=2131231027;

    public static int bg_dot_notification=2131231028;

    public static int bg_drawing_tool=2131231029;

    public static int bg_ds_art_header=2131231030;

    public static int bg_ds_giftbox_item_purchase=2131231031;

    public static int bg_ds_long_xmas=2131231032;

    public static int bg_edittext=2131231033;

    public static int bg_edittext_error=2131231034;

    public static int bg_empty_note_stroke_round_6=2131231035;

    public static int bg_gender_round_20=2131231036;

    public static int bg_gender_stroke_round_10=2131231037;

    public static int bg_gold_gradient_rounded_6=2131231038;

    public static int bg_gradient_ds_gift_box=2131231039;

    public static int bg_gray_circle=2131231040;

    public static int bg_gray_rounded_16=2131231041;

    public static int bg_gray_rounded_stroke_16=2131231042;

    public static int bg_green_ffd7_rounded_8=2131231043;

    public static int bg_green_gradient_rounded_6=2131231044;

    public static int bg_halloween=2131231045;

    public static int bg_hd_button=2131231046;

    public static int bg_home_gradient=2131231047;

    public static int bg_home_header=2131231048;

    public static int bg_item_adapter_ds_long=2131231049;

    public static int bg_layout_retrieve_account=2131231051;

    public static int bg_layout_store=2131231052;

    public static int bg_long_xmas_bottom_line=2131231053;

    public static int bg_long_xmas_crown=2131231054;

    public static int bg_long_xmas_gradient_timeline=2131231055;

    public static int bg_long_xmas_light_orange_rounded_8=2131231056;

    public static int bg_long_xmas_love_it=2131231057;

    public static int bg_long_xmas_timeline=2131231058;

    public static int bg_mercury_eerie_rounded_6=2131231059;

    public static int bg_message_stroke_round_16=2131231060;

    public static int bg_miss_number=2131231061;

    public static int bg_miss_widget=2131231062;

    public static int bg_miss_widget_preview=2131231063;

    public static int bg_note_widget_preview=2131231064;

    public static int bg_ob_1_real_people=2131231065;

    public static int bg_ob_1_real_people_two=2131231066;

    public static int bg_ob_2_real_people=2131231067;

    public static int bg_ob_2_real_people_two=2131231068;

    public static int bg_ob_3_real_people=2131231069;

    public static int bg_ob_3_real_people_two=2131231070;

    public static int bg_ob_4_real_people=2131231071;

    public static int bg_ob_5_real_people=2131231072;

    public static int bg_onboarding_1=2131231073;

    public static int bg_onboarding_2=2131231074;

    public static int bg_onboarding_3=2131231075;

    public static int bg_onboarding_4=2131231076;

    public static int bg_onboarding_5=2131231077;

    public static int bg_onboarding_6=2131231078;

    public static int bg_pink_gradient_rounded_6=2131231079;

    public static int bg_progress_bar_ob=2131231080;

    public static int bg_promotion_ds_art_rounded_4=2131231081;

    public static int bg_pump_skin_rounded_10=2131231082;

    public static int bg_purple_2ff_rounded_8=2131231083;

    public static int bg_react_pink_rounded_10_stroke_2=2131231084;

    public static int bg_reactions_text=2131231085;

    public static int bg_red_circle=2131231086;

    public static int bg_red_gradient_rounded_12=2131231087;

    public static int bg_round_10_stroke_1=2131231088;

    public static int bg_rounded_6_stroke_2_corn_flower_blue=2131231089;

    public static int bg_rounded_stroke=2131231090;

    public static int bg_rounded_stroke_10=2131231091;

    public static int bg_rounded_stroke_16=2131231092;

    public static int bg_rounded_stroke_selected=2131231093;

    public static int bg_saffron_rounded_6_stroke_1=2131231094;

    public static int bg_selected_both_black_rounded_6_stroke_1=2131231095;

    public static int bg_selected_circle=2131231096;

    public static int bg_selected_color_picker=2131231097;

    public static int bg_selected_stroke_round_10=2131231098;

    public static int bg_selected_stroke_round_20=2131231099;

    public static int bg_selected_white_ebony_rounded_6_stroke_1=2131231100;

    public static int bg_sent_miss_to_partner=2131231101;

    public static int bg_shadow=2131231102;

    public static int bg_splash_screen=2131231103;

    public static int bg_sticker_stroke_16=2131231104;

    public static int bg_store_gradient_rounded_20=2131231105;

    public static int bg_str_show_your_love=2131231106;

    public static int bg_strike_text_view=2131231107;

    public static int bg_stroke_2_round_16=2131231108;

    public static int bg_stroke_round_20=2131231109;

    public static int bg_tickle_pink_rounded_6_stroke_black_white_1=2131231110;

    public static int bg_timeline_gradient_rounded_10=2131231111;

    public static int bg_tool_tip_guide_bottom=2131231112;

    public static int bg_tool_tip_guide_top=2131231113;

    public static int bg_top_activity_direct_store_long=2131231114;

    public static int bg_top_button_purchase=2131231115;

    public static int bg_transparent_rounded_12_stroke_1=2131231116;

    public static int bg_transparent_rounded_6=2131231117;

    public static int bg_transparent_rounded_6_stroke_1=2131231118;

    public static int bg_tutorial_1=2131231119;

    public static int bg_tutorial_2=2131231120;

    public static int bg_tutorial_3=2131231121;

    public static int bg_tutorial_4=2131231122;

    public static int bg_useful_premium_round_20=2131231123;

    public static int bg_view_action=2131231124;

    public static int bg_view_action_sub=2131231125;

    public static int bg_white_alice_blue_rounded_6_stroke_1=2131231126;

    public static int bg_white_black_rounded_6_stroke_1=2131231127;

    public static int bg_white_black_rounded_6_stroke_black_white_1=2131231128;

    public static int bg_white_circle=2131231129;

    public static int bg_white_circle_stroke_1=2131231130;

    public static int bg_white_ebony_rounded_6_stroke_1=2131231131;

    public static int bg_white_ebony_rounded_8_stroke_1=2131231132;

    public static int bg_white_ebony_top_rounded_16=2131231133;

    public static int bg_white_eerie_round_6_stroke_nero_white_1=2131231134;

    public static int bg_white_eerie_rounded_16=2131231135;

    public static int bg_white_eerie_rounded_16_light=2131231136;

    public static int bg_white_eerie_rounded_40=2131231137;

    public static int bg_white_eerie_rounded_6_stroke_1=2131231138;

    public static int bg_white_eerie_rounded_8_stroke_red_1=2131231139;

    public static int bg_white_eerie_top_rounded_8=2131231140;

    public static int bg_white_round_10=2131231141;

    public static int bg_white_round_5=2131231142;

    public static int bg_white_round_60=2131231143;

    public static int bg_white_rounded_16=2131231144;

    public static int bg_white_rounded_6=2131231145;

    public static int bg_white_rounded_6_stroke_1=2131231146;

    public static int bg_white_rounded_6_stroke_black_1=2131231147;

    public static int bg_white_stroke_16=2131231148;

    public static int bg_yellow_rounded_8=2131231149;

    public static int btnclose=2131231241;

    public static int ic_action=2131231412;

    public static int ic_action_bite=2131231413;

    public static int ic_action_caress=2131231414;

    public static int ic_action_cuddle=2131231415;

    public static int ic_action_grid_bite=2131231416;

    public static int ic_action_grid_caress=2131231417;

    public static int ic_action_grid_cuddle=2131231418;

    public static int ic_action_grid_hug=2131231419;

    public static int ic_action_grid_kiss=2131231420;

    public static int ic_action_grid_lick=2131231421;

    public static int ic_action_grid_massage=2131231422;

    public static int ic_action_grid_pat_head=2131231423;

    public static int ic_action_grid_pat_softly=2131231424;

    public static int ic_action_grid_pinch=2131231425;

    public static int ic_action_grid_punch=2131231426;

    public static int ic_action_grid_slap=2131231427;

    public static int ic_action_grid_slap_the_ass=2131231428;

    public static int ic_action_grid_spank=2131231429;

    public static int ic_action_grid_tickle=2131231430;

    public static int ic_action_grid_touch=2131231431;

    public static int ic_action_hug=2131231432;

    public static int ic_action_kiss=2131231433;

    public static int ic_action_lick=2131231434;

    public static int ic_action_massage=2131231435;

    public static int ic_action_no_background=2131231436;

    public static int ic_action_pat_head=2131231437;

    public static int ic_action_pat_softly=2131231438;

    public static int ic_action_pinch=2131231439;

    public static int ic_action_punch=2131231440;

    public static int ic_action_slap=2131231441;

    public static int ic_action_slap_the_ass=2131231442;

    public static int ic_action_spank=2131231443;

    public static int ic_action_tickle=2131231444;

    public static int ic_action_touch=2131231445;

    public static int ic_add_frame=2131231446;

    public static int ic_add_image=2131231447;

    public static int ic_add_orange_font=2131231448;

    public static int ic_add_partner=2131231449;

    public static int ic_add_sticker=2131231450;

    public static int ic_ads=2131231451;

    public static int ic_all_feature=2131231452;

    public static int ic_angry_reaction=2131231453;

    public static int ic_arrow_forward=2131231454;

    public static int ic_back=2131231455;

    public static int ic_baseline_arrow_forward_24_white=2131231457;

    public static int ic_bell=2131231458;

    public static int ic_bg_ds_gift_box_purchase=2131231459;

    public static int ic_bg_ds_gift_box_purchase_two=2131231460;

    public static int ic_bg_input_code_bottom=2131231461;

    public static int ic_bg_react=2131231462;

    public static int ic_black_info=2131231463;

    public static int ic_bold_text_background=2131231464;

    public static int ic_border_lock=2131231465;

    public static int ic_border_reply=2131231466;

    public static int ic_btn_crown=2131231468;

    public static int ic_btn_question=2131231469;

    public static int ic_btn_setting=2131231470;

    public static int ic_btn_share=2131231471;

    public static int ic_bullet=2131231472;

    public static int ic_camera=2131231473;

    public static int ic_camera_1=2131231474;

    public static int ic_camera_2=2131231475;

    public static int ic_cancel_circle=2131231476;

    public static int ic_capture=2131231477;

    public static int ic_capture_image=2131231478;

    public static int ic_capture_no_background=2131231479;

    public static int ic_center_align=2131231480;

    public static int ic_check=2131231481;

    public static int ic_checked_box=2131231483;

    public static int ic_chevron_down=2131231484;

    public static int ic_chevron_down_no_alpha=2131231485;

    public static int ic_chevron_up=2131231486;

    public static int ic_clock=2131231487;

    public static int ic_close=2131231489;

    public static int ic_close_20=2131231490;

    public static int ic_close_ds_gift_box=2131231491;

    public static int ic_close_no_border=2131231492;

    public static int ic_close_orange_gift=2131231493;

    public static int ic_color_picker=2131231498;

    public static int ic_color_picker_2=2131231499;

    public static int ic_coming_soon=2131231500;

    public static int ic_config=2131231501;

    public static int ic_copy=2131231502;

    public static int ic_crown=2131231503;

    public static int ic_default_avatar=2131231504;

    public static int ic_default_theme_reward_ads=2131231505;

    public static int ic_default_widget=2131231506;

    public static int ic_delete_account=2131231508;

    public static int ic_delete_note=2131231509;

    public static int ic_deleted_account=2131231510;

    public static int ic_diamond=2131231511;

    public static int ic_double_heart=2131231512;

    public static int ic_double_square=2131231513;

    public static int ic_double_star=2131231514;

    public static int ic_drawing=2131231515;

    public static int ic_drawing_no_background=2131231516;

    public static int ic_ds_art_feature=2131231517;

    public static int ic_ds_art_header=2131231518;

    public static int ic_ds_art_red_delete=2131231519;

    public static int ic_edit_pencil=2131231520;

    public static int ic_edit_profile=2131231521;

    public static int ic_email=2131231522;

    public static int ic_empty_heart=2131231523;

    public static int ic_empty_note=2131231524;

    public static int ic_envelope=2131231525;

    public static int ic_eraser=2131231526;

    public static int ic_file=2131231527;

    public static int ic_fill=2131231528;

    public static int ic_fill_close=2131231529;

    public static int ic_first_link=2131231530;

    public static int ic_flash_off=2131231531;

    public static int ic_flash_on=2131231532;

    public static int ic_folder=2131231533;

    public static int ic_font=2131231534;

    public static int ic_gallery=2131231535;

    public static int ic_gdpr_consent=2131231536;

    public static int ic_ghost=2131231537;

    public static int ic_google=2131231538;

    public static int ic_green_tick=2131231539;

    public static int ic_guide=2131231540;

    public static int ic_hamburger=2131231541;

    public static int ic_hand_point_up=2131231542;

    public static int ic_headphones=2131231543;

    public static int ic_heart=2131231544;

    public static int ic_heart_circle=2131231545;

    public static int ic_heart_connection=2131231546;

    public static int ic_heart_envelope=2131231547;

    public static int ic_heart_send=2131231548;

    public static int ic_heart_shadow=2131231549;

    public static int ic_home_tab=2131231550;

    public static int ic_hug_reaction=2131231551;

    public static int ic_image=2131231552;

    public static int ic_indicator=2131231553;

    public static int ic_infinity=2131231554;

    public static int ic_info=2131231555;

    public static int ic_king=2131231557;

    public static int ic_kiss_reaction=2131231558;

    public static int ic_launcher_background=2131231559;

    public static int ic_launcher_foreground=2131231560;

    public static int ic_launcher_loveit_background=2131231561;

    public static int ic_laurel_wreath=2131231562;

    public static int ic_left_align=2131231563;

    public static int ic_link=2131231565;

    public static int ic_lock=2131231566;

    public static int ic_lock_premium=2131231567;

    public static int ic_log_out=2131231568;

    public static int ic_long_xmas_close=2131231569;

    public static int ic_long_xmas_love_it=2131231570;

    public static int ic_love_message=2131231571;

    public static int ic_love_reaction=2131231572;

    public static int ic_manage=2131231576;

    public static int ic_manage_subscription=2131231577;

    public static int ic_map=2131231578;

    public static int ic_marker=2131231579;

    public static int ic_motivation_feature=2131231581;

    public static int ic_nav_setting=2131231586;

    public static int ic_new_action=2131231587;

    public static int ic_new_feature_action=2131231588;

    public static int ic_new_feature_draw=2131231589;

    public static int ic_new_feature_moment=2131231590;

    public static int ic_new_feature_quote=2131231591;

    public static int ic_new_note=2131231592;

    public static int ic_note_tab=2131231594;

    public static int ic_notification=2131231595;

    public static int ic_ob_double_love=2131231596;

    public static int ic_pain=2131231597;

    public static int ic_paper_plane=2131231598;

    public static int ic_pen=2131231599;

    public static int ic_pencil=2131231600;

    public static int ic_pink_love_it=2131231601;

    public static int ic_plane=2131231602;

    public static int ic_plus=2131231603;

    public static int ic_plus_gray=2131231604;

    public static int ic_plus_without_background=2131231605;

    public static int ic_power_off=2131231606;

    public static int ic_present=2131231607;

    public static int ic_profile=2131231609;

    public static int ic_qr=2131231610;

    public static int ic_question=2131231611;

    public static int ic_quote=2131231612;

    public static int ic_quote_no_background=2131231613;

    public static int ic_quote_right=2131231614;

    public static int ic_rectangle_indicator=2131231615;

    public static int ic_red_delete=2131231616;

    public static int ic_redo=2131231617;

    public static int ic_remain_close=2131231618;

    public static int ic_removed=2131231620;

    public static int ic_reply=2131231621;

    public static int ic_restore=2131231622;

    public static int ic_right_align=2131231623;

    public static int ic_ruler=2131231625;

    public static int ic_sad_reaction=2131231626;

    public static int ic_schedule=2131231627;

    public static int ic_search=2131231628;

    public static int ic_see_more_notes=2131231629;

    public static int ic_select_action=2131231630;

    public static int ic_selected_rectangle_indicator=2131231631;

    public static int ic_send_action=2131231632;

    public static int ic_setting=2131231633;

    public static int ic_shadow_close=2131231634;

    public static int ic_shadow_close_light=2131231635;

    public static int ic_shapes=2131231636;

    public static int ic_share=2131231637;

    public static int ic_shopping_cart=2131231638;

    public static int ic_small_default_avatar=2131231639;

    public static int ic_smile_reaction=2131231640;

    public static int ic_smudge=2131231641;

    public static int ic_special_xmas_discount=2131231642;

    public static int ic_stage=2131231643;

    public static int ic_star=2131231644;

    public static int ic_star_yellow=2131231645;

    public static int ic_stat_name=2131231646;

    public static int ic_suprise_reaction=2131231647;

    public static int ic_swap=2131231648;

    public static int ic_swap_camera=2131231649;

    public static int ic_take_picture=2131231650;

    public static int ic_tap=2131231651;

    public static int ic_tick=2131231652;

    public static int ic_transparent_text_background=2131231653;

    public static int ic_trash=2131231654;

    public static int ic_trash_no_border=2131231655;

    public static int ic_unchecked_box=2131231656;

    public static int ic_undo=2131231657;

    public static int ic_unlink=2131231658;

    public static int ic_user_circle=2131231659;

    public static int ic_users=2131231660;

    public static int ic_video=2131231661;

    public static int ic_warning=2131231662;

    public static int ic_watermark=2131231663;

    public static int ic_white_bell=2131231665;

    public static int ic_white_plus=2131231666;

    public static int ic_white_star=2131231667;

    public static int ic_widget_default_avartar=2131231668;

    public static int ic_yellow_love=2131231669;

    public static int ic_zoom=2131231670;

    public static int img_note_background=2131231673;

    public static int indicator_default=2131231674;

    public static int indicator_selected=2131231675;

    public static int indicator_selector=2131231676;

    private drawable() {}
  }

  public static final class font {
    public static int rock_salt=2131296257;

    public static int sofia_sans_bold=2131296258;

    public static int sofia_sans_light=2131296259;

    public static int sofia_sans_regular=2131296260;

    public static int sofia_sans_semi_bold=2131296261;

    private font() {}
  }

  public static final class id {
    public static int actionImageHolder=2131361860;

    public static int action_capture_detail_to_image_preview=2131361869;

    public static int action_capture_to_capture_detail=2131361870;

    public static int action_detail=2131361873;

    public static int action_home_to_action_detail=2131361875;

    public static int action_home_to_capture=2131361876;

    public static int action_home_to_edit_profile=2131361877;

    public static int action_home_to_instruction=2131361878;

    public static int action_home_to_link=2131361879;

    public static int action_home_to_list_action=2131361880;

    public static int action_home_to_motivation=2131361881;

    public static int action_home_to_new_note=2131361882;

    public static int action_home_to_notification_setting=2131361883;

    public static int action_home_to_schedule_detail=2131361884;

    public static int action_home_to_survey_delete_account=2131361885;

    public static int action_home_to_view_note=2131361886;

    public static int action_link_scan_qr_to_home=2131361888;

    public static int action_link_scan_qr_to_relationship=2131361889;

    public static int action_link_to_home=2131361890;

    public static int action_link_to_link_scan_qr=2131361891;

    public static int action_link_to_login=2131361892;

    public static int action_link_to_relationship=2131361893;

    public static int action_list_action_to_action_detail=2131361894;

    public static int action_login_to_home=2131361895;

    public static int action_login_to_link=2131361896;

    public static int action_login_to_onboarding=2131361897;

    public static int action_login_to_option_after_ob=2131361898;

    public static int action_motivation_to_motivation_topic=2131361904;

    public static int action_new_note_to_send_note=2131361905;

    public static int action_new_note_to_view_note=2131361906;

    public static int action_onboarding_to_home=2131361907;

    public static int action_onboarding_to_link=2131361908;

    public static int action_onboarding_to_login=2131361909;

    public static int action_onboarding_to_view_note=2131361910;

    public static int action_option_to_home=2131361911;

    public static int action_option_to_link=2131361912;

    public static int action_profile_to_edit_profile=2131361913;

    public static int action_profile_to_link=2131361914;

    public static int action_profile_to_login=2131361915;

    public static int action_relationship_to_home=2131361916;

    public static int action_setting_to_link=2131361917;

    public static int action_setting_to_login=2131361918;

    public static int action_splash_to_home=2131361920;

    public static int action_splash_to_link=2131361921;

    public static int action_splash_to_login=2131361922;

    public static int action_splash_to_onboarding=2131361923;

    public static int action_view_note_to_new_node=2131361925;

    public static int adsContainer=2131361937;

    public static int app_graph=2131361991;

    public static int appwidget_image=2131362012;

    public static int bannerAdsStep1=2131362024;

    public static int bannerAdsStep2=2131362025;

    public static int bannerAdsStep3=2131362026;

    public static int blurView=2131362052;

    public static int bottomSheet=2131362057;

    public static int brushOpacitySeekBar=2131362070;

    public static int brushSizeSeekBar=2131362071;

    public static int btnActionNotification=2131362072;

    public static int btnAddFriendLater=2131362073;

    public static int btnAddImage=2131362074;

    public static int btnAddSticker=2131362075;

    public static int btnAddText=2131362076;

    public static int btnArrow=2131362077;

    public static int btnBack=2131362078;

    public static int btnBackFromStep2=2131362079;

    public static int btnBackFromStep3=2131362080;

    public static int btnCTA=2131362081;

    public static int btnCancel=2131362082;

    public static int btnClose=2131362083;

    public static int btnClosed=2131362084;

    public static int btnConfirm=2131362085;

    public static int btnContactEmailUs=2131362086;

    public static int btnContinue=2131362087;

    public static int btnCustomerService=2131362088;

    public static int btnDeleteAccount=2131362089;

    public static int btnDeleted=2131362090;

    public static int btnDone=2131362091;

    public static int btnEdit=2131362092;

    public static int btnFAQs=2131362093;

    public static int btnFillBackground=2131362094;

    public static int btnFreeTrial=2131362095;

    public static int btnGDPRConsent=2131362096;

    public static int btnGoogleLogin=2131362097;

    public static int btnGoogleSync=2131362098;

    public static int btnGuide=2131362099;

    public static int btnHamburger=2131362100;

    public static int btnInteract=2131362101;

    public static int btnLink=2131362102;

    public static int btnLinkNotification=2131362103;

    public static int btnLinkQR=2131362104;

    public static int btnLogout=2131362105;

    public static int btnManageSubscriptions=2131362106;

    public static int btnNext=2131362107;

    public static int btnNextFromStep1=2131362108;

    public static int btnNextFromStep2=2131362109;

    public static int btnNoteNotification=2131362110;

    public static int btnNotification=2131362111;

    public static int btnNotifications=2131362112;

    public static int btnOurOtherProduct=2131362113;

    public static int btnPlayAction=2131362114;

    public static int btnPrivatePolicy=2131362115;

    public static int btnRate=2131362116;

    public static int btnReasonDeviceMemory=2131362117;

    public static int btnReasonNotification=2131362118;

    public static int btnReasonOther=2131362119;

    public static int btnReasonPrivacy=2131362120;

    public static int btnReasonUseful=2131362121;

    public static int btnRedo=2131362122;

    public static int btnRedoDrawing=2131362123;

    public static int btnReference=2131362124;

    public static int btnReplyNote=2131362125;

    public static int btnRescanQR=2131362126;

    public static int btnRespond=2131362127;

    public static int btnRetrieveMyAccount=2131362128;

    public static int btnSave=2131362129;

    public static int btnScanQR=2131362130;

    public static int btnScanQRFromPhoto=2131362131;

    public static int btnSeeMore=2131362132;

    public static int btnSelect=2131362133;

    public static int btnSend=2131362134;

    public static int btnSendNewNote=2131362135;

    public static int btnSendNote=2131362136;

    public static int btnShare=2131362137;

    public static int btnShareApp=2131362138;

    public static int btnSkip=2131362140;

    public static int btnSnapShot=2131362141;

    public static int btnStore=2131362142;

    public static int btnToHome=2131362143;

    public static int btnUndo=2131362144;

    public static int btnUndoDrawing=2131362145;

    public static int btnUnlock=2131362146;

    public static int btnWidgetSetting=2131362147;

    public static int btnZoom=2131362148;

    public static int butt=2131362159;

    public static int cameraView=2131362166;

    public static int cancelAnytime=2131362168;

    public static int capture=2131362171;

    public static int capture_detail=2131362172;

    public static int cbReasonDeviceMemory=2131362176;

    public static int cbReasonNotification=2131362177;

    public static int cbReasonPrivacy=2131362178;

    public static int cbReasonUseful=2131362179;

    public static int checkbox=2131362188;

    public static int checkboxAction=2131362189;

    public static int checkboxLink=2131362190;

    public static int circle=2131362198;

    public static int color_picker_view=2131362218;

    public static int container=2131362234;

    public static int containerImage=2131362235;

    public static int containerLayout=2131362236;

    public static int containerSubTools=2131362237;

    public static int containerTools=2131362238;

    public static int containerView=2131362239;

    public static int contentView=2131362242;

    public static int cpbSendMisses=2131362250;

    public static int cpvColor=2131362251;

    public static int cvStore=2131362256;

    public static int dividerView=2131362284;

    public static int dotView=2131362286;

    public static int dpAnniversary=2131362293;

    public static int dpSendNote=2131362294;

    public static int east=2131362313;

    public static int edit_profile=2131362314;

    public static int edtEmail=2131362318;

    public static int edtOtherReason=2131362319;

    public static int edtPartnerCode=2131362320;

    public static int edtYourCode=2131362321;

    public static int emptyView=2131362329;

    public static int etFirstLinkEditIcon=2131362338;

    public static int etName=2131362339;

    public static int etSearch=2131362340;

    public static int etTogetherEditIcon=2131362341;

    public static int etTogetherEditLabel=2131362342;

    public static int et_add_text=2131362343;

    public static int flAdd=2131362380;

    public static int flAvatar=2131362381;

    public static int frLoading=2131362389;

    public static int frameContent=2131362391;

    public static int frame_container=2131362392;

    public static int gl65=2131362544;

    public static int gl70=2131362545;

    public static int header=2131362560;

    public static int home=2131362563;

    public static int iconDeleteAccount=2131362569;

    public static int iconGDPRConsent=2131362570;

    public static int iconLogout=2131362572;

    public static int image=2131362589;

    public static int imageHolder=2131362590;

    public static int imageView=2131362591;

    public static int image_preview=2131362593;

    public static int img=2131362601;

    public static int imgActionIcon=2131362602;

    public static int imgChevronDown=2131362603;

    public static int imgDeleteNote=2131362604;

    public static int imgDot=2131362605;

    public static int imgFirstLink=2131362606;

    public static int imgIcon=2131362607;

    public static int imgLinkIcon=2131362608;

    public static int imgLocked=2131362609;

    public static int imgLockedBackgroundColor=2131362610;

    public static int imgLockedImage=2131362611;

    public static int imgLockedSticker=2131362612;

    public static int imgLockedText=2131362613;

    public static int imgMiss=2131362615;

    public static int imgQrCode=2131362617;

    public static int imgSticker=2131362618;

    public static int imgThumbAction=2131362619;

    public static int imgTop=2131362620;

    public static int indicatorsContainer=2131362625;

    public static int instruction=2131362628;

    public static int itemAction=2131362685;

    public static int itemDraw=2131362686;

    public static int itemMoment=2131362687;

    public static int itemQuote=2131362688;

    public static int iv=2131362690;

    public static int ivAbout=2131362691;

    public static int ivAction=2131362692;

    public static int ivActionFixed=2131362693;

    public static int ivActionNotification=2131362694;

    public static int ivAdd=2131362695;

    public static int ivAds=2131362696;

    public static int ivAdsLogo=2131362697;

    public static int ivAlign=2131362698;

    public static int ivAvatar=2131362699;

    public static int ivAvatar1=2131362700;

    public static int ivAvatar2=2131362701;

    public static int ivBackground=2131362702;

    public static int ivBottomLine=2131362703;

    public static int ivCapture=2131362704;

    public static int ivCaptureFixed=2131362705;

    public static int ivCheck=2131362706;

    public static int ivCheck2=2131362707;

    public static int ivCheck3=2131362708;

    public static int ivCheck4=2131362709;

    public static int ivCheck5=2131362710;

    public static int ivCheck6=2131362711;

    public static int ivCheck7=2131362712;

    public static int ivCheck8=2131362713;

    public static int ivCheck9=2131362714;

    public static int ivChristmasBanner=2131362715;

    public static int ivChristmasHeader=2131362716;

    public static int ivClose=2131362717;

    public static int ivCloseGift=2131362718;

    public static int ivColorPicker=2131362719;

    public static int ivCopyCode=2131362720;

    public static int ivCrown=2131362721;

    public static int ivDefault=2131362722;

    public static int ivDefaultCamera=2131362723;

    public static int ivDelete=2131362724;

    public static int ivDelete2=2131362725;

    public static int ivDelete3=2131362726;

    public static int ivDelete4=2131362727;

    public static int ivDelete5=2131362728;

    public static int ivDone=2131362729;

    public static int ivDoubleLove=2131362730;

    public static int ivDownload=2131362731;

    public static int ivDrawing=2131362732;

    public static int ivDrawingFixed=2131362733;

    public static int ivEditAvatar=2131362734;

    public static int ivEmpty=2131362735;

    public static int ivEraser=2131362736;

    public static int ivFeature=2131362737;

    public static int ivFirstLinkEdit=2131362738;

    public static int ivFlash=2131362739;

    public static int ivFlashToolbar=2131362740;

    public static int ivFrame=2131362741;

    public static int ivGallery=2131362742;

    public static int ivGift=2131362743;

    public static int ivHandUp=2131362744;

    public static int ivHeader=2131362745;

    public static int ivHeart=2131362746;

    public static int ivHeartAnim=2131362747;

    public static int ivHeartDs=2131362748;

    public static int ivHeartSend=2131362749;

    public static int ivHome=2131362750;

    public static int ivHomeNote=2131362751;

    public static int ivIntroOne=2131362752;

    public static int ivIntroTwo=2131362753;

    public static int ivLinkNotification=2131362754;

    public static int ivLock=2131362755;

    public static int ivLogo=2131362756;

    public static int ivLoveIt=2131362757;

    public static int ivMarker=2131362758;

    public static int ivMissCrown=2131362759;

    public static int ivMissEdit=2131362760;

    public static int ivMissNumber=2131362761;

    public static int ivNote=2131362762;

    public static int ivNotification=2131362763;

    public static int ivPartnerAvatar=2131362764;

    public static int ivPen=2131362765;

    public static int ivPencil=2131362766;

    public static int ivPlus=2131362767;

    public static int ivPremium=2131362768;

    public static int ivPurchaseBackground=2131362769;

    public static int ivQuestion=2131362770;

    public static int ivQuote=2131362771;

    public static int ivQuoteFixed=2131362772;

    public static int ivReaction=2131362773;

    public static int ivReactionOne=2131362774;

    public static int ivReactionThree=2131362775;

    public static int ivReactionTwo=2131362776;

    public static int ivSchedule=2131362777;

    public static int ivSendAction=2131362778;

    public static int ivSendMoment=2131362779;

    public static int ivSendNote=2131362780;

    public static int ivSendQuote=2131362781;

    public static int ivSetting=2131362782;

    public static int ivShareYourCode=2131362783;

    public static int ivSmudge=2131362784;

    public static int ivStar=2131362785;

    public static int ivStarProcess=2131362786;

    public static int ivStepFour=2131362787;

    public static int ivStepOne=2131362788;

    public static int ivStepThree=2131362789;

    public static int ivStepTwo=2131362790;

    public static int ivStyle=2131362791;

    public static int ivSwap=2131362792;

    public static int ivSwapCamera=2131362793;

    public static int ivTogetherCrown=2131362794;

    public static int ivTogetherEdit=2131362795;

    public static int ivType=2131362796;

    public static int ivUnlimitedAccess=2131362797;

    public static int ivUnlink=2131362798;

    public static int ivUpdate=2131362799;

    public static int ivUserAvatar=2131362800;

    public static int ivWarning=2131362801;

    public static int iv_watermark=2131362807;

    public static int label=2131362811;

    public static int lavActionView=2131362814;

    public static int layoutAnim=2131362816;

    public static int layoutBottom=2131362817;

    public static int layoutCalendar=2131362818;

    public static int layoutCameraTools=2131362819;

    public static int layoutContainer=2131362820;

    public static int layoutContent=2131362821;

    public static int layoutDate=2131362822;

    public static int layoutDoubleLove=2131362823;

    public static int layoutDsBottom=2131362824;

    public static int layoutEditText=2131362825;

    public static int layoutEmptyNote=2131362826;

    public static int layoutFirstLink=2131362827;

    public static int layoutFirstLinkEdit=2131362828;

    public static int layoutFirstLinkIconEdit=2131362829;

    public static int layoutFirstLinkInfo=2131362830;

    public static int layoutFontItem=2131362831;

    public static int layoutFormatText=2131362832;

    public static int layoutFreePremium=2131362833;

    public static int layoutFreeTrial=2131362834;

    public static int layoutFriend=2131362835;

    public static int layoutGallery=2131362836;

    public static int layoutGift=2131362837;

    public static int layoutHeader=2131362838;

    public static int layoutHeartAnim=2131362839;

    public static int layoutImg=2131362840;

    public static int layoutItemNormal=2131362841;

    public static int layoutItemPromoted=2131362842;

    public static int layoutItemRetrieveAccount=2131362843;

    public static int layoutMiss=2131362844;

    public static int layoutMissBelow=2131362845;

    public static int layoutMissContent=2131362846;

    public static int layoutMissInfo=2131362847;

    public static int layoutModeSelection=2131362848;

    public static int layoutNativeAds=2131362849;

    public static int layoutNext=2131362850;

    public static int layoutNextButton=2131362851;

    public static int layoutNoLink=2131362852;

    public static int layoutNote=2131362853;

    public static int layoutOpacity=2131362854;

    public static int layoutPartner=2131362855;

    public static int layoutPartnerInfo=2131362856;

    public static int layoutQuoteGuide=2131362857;

    public static int layoutReaction=2131362858;

    public static int layoutReactionSent=2131362859;

    public static int layoutReasonDeleteAccount=2131362860;

    public static int layoutRecentNote=2131362861;

    public static int layoutReply=2131362862;

    public static int layoutRetrieveAccount=2131362863;

    public static int layoutSearch=2131362864;

    public static int layoutSelection=2131362865;

    public static int layoutSend=2131362866;

    public static int layoutSendFixed=2131362867;

    public static int layoutSending=2131362868;

    public static int layoutShare=2131362869;

    public static int layoutSize=2131362870;

    public static int layoutStore=2131362871;

    public static int layoutSyncData=2131362872;

    public static int layoutSyncGoogle=2131362873;

    public static int layoutTime=2131362874;

    public static int layoutTogether=2131362875;

    public static int layoutTogetherBelow=2131362876;

    public static int layoutTogetherEdit=2131362877;

    public static int layoutTogetherInfo=2131362878;

    public static int layoutTool=2131362879;

    public static int layoutToolbar=2131362880;

    public static int layoutTools=2131362881;

    public static int layoutTopic=2131362882;

    public static int layoutTypeSearch=2131362883;

    public static int layoutUser=2131362884;

    public static int layoutUserSelection=2131362885;

    public static int layoutVideo=2131362886;

    public static int layoutVideoSendAction=2131362887;

    public static int layoutVideoSendMoment=2131362888;

    public static int layoutVideoSendNote=2131362889;

    public static int layoutVideoSendQuote=2131362890;

    public static int lineBottom=2131362910;

    public static int linearLayout=2131362912;

    public static int linearNewFeature=2131362913;

    public static int link=2131362914;

    public static int link_scan_qr=2131362915;

    public static int list_action=2131362920;

    public static int login=2131362929;

    public static int lottieGiftBox=2131362930;

    public static int lottieSendAction=2131362931;

    public static int lottieSendingLove=2131362932;

    public static int lottieView=2131362933;

    public static int lottieView1=2131362934;

    public static int lottieView2=2131362935;

    public static int lottieView3=2131362936;

    public static int lottieView4=2131362937;

    public static int mapView=2131362941;

    public static int media_view=2131362968;

    public static int media_view_container=2131362969;

    public static int momentImageHolder=2131362981;

    public static int motivation=2131362990;

    public static int motivation_topic=2131362991;

    public static int navigationView=2131363028;

    public static int navigation_add_note=2131363029;

    public static int navigation_home=2131363037;

    public static int navigation_notes=2131363038;

    public static int navigation_profile=2131363039;

    public static int navigation_setting=2131363040;

    public static int nestedScrollView=2131363041;

    public static int new_note=2131363046;

    public static int north=2131363051;

    public static int noteImageHolder=2131363052;

    public static int notification_setting=2131363056;

    public static int onboarding=2131363066;

    public static int option_after_onboarding=2131363069;

    public static int photoEditor=2131363088;

    public static int profile=2131363096;

    public static int progressBar=2131363097;

    public static int quoteImageHolder=2131363103;

    public static int rectangle=2131363106;

    public static int recyclerViewAction=2131363108;

    public static int relationship=2131363109;

    public static int root=2131363124;

    public static int rootView=2131363125;

    public static int round=2131363127;

    public static int rvAction=2131363131;

    public static int rvColorPicker=2131363132;

    public static int rvDirectStore=2131363133;

    public static int rvFont=2131363134;

    public static int rvFrame=2131363135;

    public static int rvFriends=2131363136;

    public static int rvMotivation=2131363137;

    public static int rvNotes=2131363138;

    public static int rvPartnerInfo=2131363139;

    public static int rvPurchase=2131363140;

    public static int rvScheduledNotes=2131363141;

    public static int rvSticker=2131363142;

    public static int rvStickerCategory=2131363143;

    public static int rvSuggestTemplate=2131363144;

    public static int rvTempFont=2131363145;

    public static int rvTheme=2131363146;

    public static int rvTools=2131363147;

    public static int rvTopic=2131363148;

    public static int rvUser=2131363149;

    public static int rvUserSelection=2131363150;

    public static int rvWidget=2131363151;

    public static int scannerView=2131363158;

    public static int schedule_detail=2131363159;

    public static int scrollView=2131363164;

    public static int seekBar=2131363180;

    public static int send_note=2131363184;

    public static int setting=2131363185;

    public static int shadowConfirm=2131363186;

    public static int shadowContinue=2131363187;

    public static int shadowFreeTrial=2131363188;

    public static int shadowLayoutSend=2131363189;

    public static int shadowLink=2131363190;

    public static int shadowLogin=2131363191;

    public static int shadowNext=2131363192;

    public static int shadowPremium=2131363193;

    public static int shadowSend=2131363194;

    public static int shadowSendNewNote=2131363195;

    public static int south=2131363222;

    public static int space=2131363223;

    public static int spaceView=2131363224;

    public static int spacer=2131363225;

    public static int splash=2131363229;

    public static int square=2131363247;

    public static int subscriptionTermsTextView=2131363270;

    public static int survey_delete_account=2131363276;

    public static int tab=2131363277;

    public static int tabLayout=2131363278;

    public static int textDeleteAccount=2131363304;

    public static int textGDPRConsent=2131363306;

    public static int textLogout=2131363307;

    public static int title=2131363330;

    public static int tpSendNote=2131363345;

    public static int triangle=2131363353;

    public static int tv=2131363354;

    public static int tvActionFeature=2131363355;

    public static int tvActionNotification=2131363356;

    public static int tvAddFriend=2131363357;

    public static int tvAddWidget=2131363358;

    public static int tvAds=2131363359;

    public static int tvAllSelection=2131363360;

    public static int tvBirthday=2131363361;

    public static int tvBirthdayTitle=2131363362;

    public static int tvBody=2131363363;

    public static int tvCamera=2131363364;

    public static int tvCancel=2131363365;

    public static int tvChange=2131363366;

    public static int tvClose=2131363367;

    public static int tvConditions=2131363368;

    public static int tvConfirm=2131363369;

    public static int tvConnectionFeature=2131363370;

    public static int tvContent=2131363371;

    public static int tvContinue=2131363372;

    public static int tvContinueLimitedVersion=2131363373;

    public static int tvCount=2131363374;

    public static int tvDate=2131363375;

    public static int tvDefault=2131363376;

    public static int tvDescription=2131363377;

    public static int tvDialogTitle=2131363378;

    public static int tvDiscard=2131363379;

    public static int tvDisplayName=2131363380;

    public static int tvDouble=2131363381;

    public static int tvDownload=2131363382;

    public static int tvDownloadQuantity=2131363383;

    public static int tvDrawing=2131363384;

    public static int tvDrawingFeature=2131363385;

    public static int tvDsDescription=2131363386;

    public static int tvDynamic1=2131363387;

    public static int tvDynamic2=2131363388;

    public static int tvEmoji=2131363389;

    public static int tvFemale=2131363390;

    public static int tvFirstLinkContent=2131363391;

    public static int tvFirstLinkDate=2131363392;

    public static int tvFirstLinkDescription=2131363393;

    public static int tvFirstLinkEmoji=2131363394;

    public static int tvFirstLinkIconTitle=2131363395;

    public static int tvFirstLinkTime=2131363396;

    public static int tvFixed1=2131363397;

    public static int tvFixed2=2131363398;

    public static int tvFont=2131363399;

    public static int tvFontItem=2131363400;

    public static int tvFreeDays=2131363401;

    public static int tvFreeMode=2131363402;

    public static int tvFreePremium=2131363403;

    public static int tvFreeTrialDescription=2131363404;

    public static int tvFreeTrialTitle=2131363405;

    public static int tvFriend=2131363406;

    public static int tvFriendContent=2131363407;

    public static int tvFriendTitle=2131363408;

    public static int tvGallery=2131363409;

    public static int tvGenderTitle=2131363410;

    public static int tvGotIt=2131363411;

    public static int tvGroupName=2131363412;

    public static int tvHoldUp=2131363413;

    public static int tvHowCancel=2131363414;

    public static int tvHowCancelDescription=2131363415;

    public static int tvIntroDescriptionOne=2131363416;

    public static int tvIntroDescriptionTwo=2131363417;

    public static int tvKeepNormal=2131363418;

    public static int tvLink=2131363419;

    public static int tvLinkNotification=2131363420;

    public static int tvLoginLater=2131363421;

    public static int tvMale=2131363422;

    public static int tvMissAddWidget=2131363423;

    public static int tvMissContent=2131363424;

    public static int tvMissDescription=2131363425;

    public static int tvMissTime=2131363426;

    public static int tvMissYou=2131363427;

    public static int tvMomentsFeature=2131363428;

    public static int tvMoreLove=2131363429;

    public static int tvName=2131363430;

    public static int tvNameTitle=2131363431;

    public static int tvNew=2131363432;

    public static int tvNext=2131363433;

    public static int tvNextBackground=2131363434;

    public static int tvNotTell=2131363435;

    public static int tvNoteTitle=2131363436;

    public static int tvNotification=2131363437;

    public static int tvNotificationTitle=2131363438;

    public static int tvNumber=2131363439;

    public static int tvOk=2131363440;

    public static int tvOriginalPrice=2131363441;

    public static int tvOthers=2131363442;

    public static int tvPartner=2131363443;

    public static int tvPartnerCodeTitle=2131363444;

    public static int tvPartnerContent=2131363445;

    public static int tvPartnerTitle=2131363446;

    public static int tvPolicy=2131363448;

    public static int tvPremiumMode=2131363449;

    public static int tvPrice=2131363450;

    public static int tvPromotedPrice=2131363452;

    public static int tvPromotedPriceDescription=2131363453;

    public static int tvPromotion=2131363454;

    public static int tvQuestion=2131363455;

    public static int tvQuote=2131363456;

    public static int tvQuoteGuide=2131363457;

    public static int tvQuotesFeature=2131363458;

    public static int tvReact=2131363459;

    public static int tvReactionCount=2131363460;

    public static int tvReferenceCode=2131363461;

    public static int tvReply=2131363462;

    public static int tvReplyMessage=2131363463;

    public static int tvResume=2131363464;

    public static int tvReview=2131363465;

    public static int tvSaveDraft=2131363466;

    public static int tvSecondDay=2131363467;

    public static int tvSecondDescription=2131363468;

    public static int tvSelectGender=2131363469;

    public static int tvSend=2131363470;

    public static int tvSendActionDescription=2131363471;

    public static int tvSendActionTitle=2131363472;

    public static int tvSendFirstNote=2131363473;

    public static int tvSendMomentDescription=2131363474;

    public static int tvSendMomentTitle=2131363475;

    public static int tvSendNoteDescription=2131363476;

    public static int tvSendNoteTitle=2131363477;

    public static int tvSendQuoteDescription=2131363478;

    public static int tvSendQuoteTitle=2131363479;

    public static int tvSending=2131363480;

    public static int tvSent=2131363481;

    public static int tvShare=2131363482;

    public static int tvStar=2131363483;

    public static int tvStepFour=2131363484;

    public static int tvStepOne=2131363485;

    public static int tvStepThree=2131363486;

    public static int tvStepTwo=2131363487;

    public static int tvStickerFeature=2131363488;

    public static int tvStoreDescription=2131363489;

    public static int tvSure=2131363491;

    public static int tvSyncDescription=2131363492;

    public static int tvSyncTitle=2131363493;

    public static int tvTap=2131363494;

    public static int tvTemplateDescription=2131363495;

    public static int tvTerm=2131363496;

    public static int tvTermAndCondition=2131363497;

    public static int tvThemeTitle=2131363498;

    public static int tvThirdDay=2131363499;

    public static int tvThirdDescription=2131363500;

    public static int tvTime=2131363501;

    public static int tvTimeLeft=2131363502;

    public static int tvTitle=2131363503;

    public static int tvTitle2=2131363504;

    public static int tvTitleType=2131363505;

    public static int tvTitleUserSelection=2131363506;

    public static int tvToday=2131363507;

    public static int tvTodayDescription=2131363508;

    public static int tvTogetherEmoji=2131363509;

    public static int tvTogetherIconTitle=2131363510;

    public static int tvTogetherLabelTitle=2131363511;

    public static int tvTool=2131363512;

    public static int tvTopic=2131363513;

    public static int tvUnlimitedAccess=2131363514;

    public static int tvUnlimitedAllFeature=2131363515;

    public static int tvUpdate=2131363516;

    public static int tvUserCount=2131363517;

    public static int tvUserName=2131363518;

    public static int tvUserQuantity=2131363519;

    public static int tvViewAll=2131363520;

    public static int tvViewAllPlan=2131363521;

    public static int tv_title=2131363532;

    public static int txtActionDescription=2131363533;

    public static int txtActionName=2131363534;

    public static int txtCenter=2131363535;

    public static int txtContentSurvey=2131363536;

    public static int txtContentSurveyScreen=2131363537;

    public static int txtDate=2131363538;

    public static int txtDescription=2131363539;

    public static int txtFrom=2131363540;

    public static int txtHold=2131363541;

    public static int txtInteractingWith=2131363542;

    public static int txtLabelDays=2131363543;

    public static int txtName=2131363544;

    public static int txtPrice=2131363545;

    public static int txtPrivacyPolicies=2131363546;

    public static int txtReasonOther=2131363547;

    public static int txtRetrieveAccountMessage=2131363548;

    public static int txtSelect=2131363549;

    public static int txtSenderName=2131363550;

    public static int txtStep1=2131363551;

    public static int txtStep2=2131363552;

    public static int txtStep3=2131363553;

    public static int txtSubscriptionTermPolicies=2131363554;

    public static int txtSubscriptionTermShort=2131363555;

    public static int txtTermConditions=2131363556;

    public static int txtTime=2131363557;

    public static int txtTitle=2131363558;

    public static int txtTo=2131363559;

    public static int txtTrial=2131363560;

    public static int txtUserDisplayName=2131363561;

    public static int txtViewAll=2131363562;

    public static int txt_your_link_code=2131363563;

    public static int userContainer=2131363573;

    public static int vAboveSpace=2131363574;

    public static int vActionSelectArea=2131363575;

    public static int vActionSelected=2131363576;

    public static int vBackground=2131363577;

    public static int vBelowLine=2131363578;

    public static int vBelowSpace=2131363579;

    public static int vBlur=2131363580;

    public static int vBottomLine=2131363581;

    public static int vCalendarLine=2131363582;

    public static int vColorPicker=2131363583;

    public static int vConnectionSelectArea=2131363584;

    public static int vConnectionSelected=2131363585;

    public static int vFirstLink=2131363586;

    public static int vLine=2131363587;

    public static int vLineAlign=2131363588;

    public static int vLinePicker=2131363589;

    public static int vMiss=2131363590;

    public static int vMissSelectArea=2131363591;

    public static int vMissSelected=2131363592;

    public static int vNoteSelectArea=2131363593;

    public static int vNoteSelected=2131363594;

    public static int vSpace=2131363595;

    public static int vSpaceAvatar=2131363596;

    public static int vSpaceHeader=2131363597;

    public static int vSpaceIcon=2131363598;

    public static int vSpaceIconLink=2131363599;

    public static int vTemp=2131363600;

    public static int vThemeLine=2131363601;

    public static int vTimeLine=2131363602;

    public static int vTogether=2131363603;

    public static int vTogetherSelectArea=2131363604;

    public static int vTogetherSelected=2131363605;

    public static int vTool=2131363606;

    public static int vTopLine=2131363607;

    public static int vUserSelectArea=2131363608;

    public static int vUserSelected=2131363609;

    public static int v_line=2131363610;

    public static int v_selected=2131363611;

    public static int videoView=2131363615;

    public static int videoViewSendAction=2131363616;

    public static int videoViewSendMoment=2131363617;

    public static int videoViewSendNote=2131363618;

    public static int videoViewSendQuote=2131363619;

    public static int viewAction=2131363621;

    public static int viewBackground=2131363622;

    public static int viewBottom=2131363623;

    public static int viewCenter=2131363624;

    public static int viewContent=2131363625;

    public static int viewDone=2131363626;

    public static int viewDraw=2131363627;

    public static int viewEmptyAction=2131363628;

    public static int viewEmptyNote=2131363629;

    public static int viewEnd=2131363630;

    public static int viewFriend=2131363631;

    public static int viewHold=2131363632;

    public static int viewHoldBottom=2131363633;

    public static int viewHoldEnd=2131363634;

    public static int viewHoldStart=2131363635;

    public static int viewHoldTop=2131363636;

    public static int viewInput=2131363637;

    public static int viewInteraction=2131363638;

    public static int viewLine=2131363639;

    public static int viewMedia=2131363640;

    public static int viewMessageOne=2131363641;

    public static int viewMessageTwo=2131363642;

    public static int viewPager=2131363643;

    public static int viewPartner=2131363644;

    public static int viewQRCode=2131363645;

    public static int viewStart=2131363646;

    public static int viewStep1=2131363647;

    public static int viewStep2=2131363648;

    public static int viewStep3=2131363649;

    public static int viewUser=2131363650;

    public static int viewYourCode=2131363651;

    public static int view_note=2131363652;

    public static int vpScreen=2131363663;

    public static int waveLoading=2131363664;

    public static int west=2131363670;

    private id() {}
  }

  public static final class layout {
    public static int activity_direct_store_art=2131558428;

    public static int activity_direct_store_gift_box=2131558429;

    public static int activity_direct_store_long_v2=2131558430;

    public static int activity_direct_store_long_xmas=2131558431;

    public static int activity_main=2131558432;

    public static int activity_push=2131558434;

    public static int activity_widget_configuration=2131558435;

    public static int custom_tab=2131558550;

    public static int dialog_about=2131558567;

    public static int dialog_add_partner_requirement=2131558568;

    public static int dialog_alert_partner_connection=2131558569;

    public static int dialog_capture_processing=2131558570;

    public static int dialog_choose_resource=2131558571;

    public static int dialog_confirm=2131558572;

    public static int dialog_confirm_hd_photo=2131558573;

    public static int dialog_confirm_save_draft=2131558574;

    public static int dialog_confirm_send_note=2131558575;

    public static int dialog_confirm_unlink_partner=2131558576;

    public static int dialog_edit_link_date=2131558577;

    public static int dialog_gender=2131558578;

    public static int dialog_guide_widget=2131558579;

    public static int dialog_list_unread_action=2131558580;

    public static int dialog_reached_limitation_miss=2131558581;

    public static int dialog_received_misses=2131558582;

    public static int dialog_result_action=2131558583;

    public static int dialog_resume_unfinished_note=2131558584;

    public static int dialog_retrieve_account=2131558585;

    public static int dialog_reward_ads=2131558586;

    public static int dialog_sending_note=2131558587;

    public static int dialog_sent_misses=2131558588;

    public static int dialog_set_schedule=2131558589;

    public static int dialog_subscription_term_policies=2131558590;

    public static int dialog_user_selection=2131558591;

    public static int dialog_user_selection_for_action=2131558592;

    public static int fragment_action=2131558598;

    public static int fragment_capture=2131558599;

    public static int fragment_capture_detail=2131558600;

    public static int fragment_color_picker=2131558601;

    public static int fragment_config_setting=2131558602;

    public static int fragment_create_message=2131558603;

    public static int fragment_create_message_from_camera=2131558604;

    public static int fragment_edit_profile=2131558605;

    public static int fragment_guide_action=2131558606;

    public static int fragment_home=2131558607;

    public static int fragment_home_new=2131558608;

    public static int fragment_image_preview=2131558609;

    public static int fragment_instruction=2131558610;

    public static int fragment_link=2131558611;

    public static int fragment_list_action=2131558612;

    public static int fragment_list_unread_action=2131558613;

    public static int fragment_location=2131558614;

    public static int fragment_login=2131558615;

    public static int fragment_main=2131558616;

    public static int fragment_motivation=2131558617;

    public static int fragment_motivation_topic=2131558618;

    public static int fragment_notes=2131558619;

    public static int fragment_notification=2131558620;

    public static int fragment_notification_setting=2131558621;

    public static int fragment_onboard=2131558622;

    public static int fragment_option_after_onboarding=2131558623;

    public static int fragment_profile=2131558624;

    public static int fragment_qr_scanner_link=2131558625;

    public static int fragment_received_notes=2131558626;

    public static int fragment_relationship=2131558627;

    public static int fragment_schedule_detail=2131558628;

    public static int fragment_schedule_notes=2131558629;

    public static int fragment_sent_notes=2131558630;

    public static int fragment_splash=2131558631;

    public static int fragment_sticker=2131558632;

    public static int fragment_store_setting=2131558633;

    public static int fragment_successful_account_deletion=2131558634;

    public static int fragment_survey_delete_account=2131558635;

    public static int fragment_text_editor=2131558636;

    public static int fragment_view_note=2131558637;

    public static int fragment_view_note_new=2131558638;

    public static int fragment_widget_selection=2131558639;

    public static int grid_item_action=2131558710;

    public static int item_color_picker=2131558712;

    public static int item_content_promoted_direct_store_art=2131558713;

    public static int item_direct_store_art=2131558714;

    public static int item_direct_store_gift_box=2131558715;

    public static int item_direct_store_long_v2=2131558716;

    public static int item_direct_store_long_xmas=2131558717;

    public static int item_font=2131558718;

    public static int item_footer=2131558719;

    public static int item_frame=2131558720;

    public static int item_home_note=2131558721;

    public static int item_message=2131558722;

    public static int item_motivation=2131558723;

    public static int item_motivation_theme=2131558724;

    public static int item_native_ads=2131558725;

    public static int item_new_feature=2131558726;

    public static int item_onboarding=2131558727;

    public static int item_onboarding_cartoon=2131558728;

    public static int item_onboarding_cartoon_two=2131558729;

    public static int item_onboarding_real_people=2131558730;

    public static int item_onboarding_real_people_two=2131558731;

    public static int item_option=2131558732;

    public static int item_partner_info=2131558733;

    public static int item_retrieve_account=2131558735;

    public static int item_schedule=2131558736;

    public static int item_sticker=2131558738;

    public static int item_sticker_category=2131558739;

    public static int item_tools=2131558740;

    public static int item_topic=2131558741;

    public static int item_topic_group=2131558742;

    public static int item_unread_action=2131558743;

    public static int item_user=2131558744;

    public static int item_user_header=2131558745;

    public static int item_view_all=2131558746;

    public static int item_widget=2131558747;

    public static int layout_action_bite=2131558748;

    public static int layout_action_butt_slap=2131558749;

    public static int layout_action_caress=2131558750;

    public static int layout_action_cuddle=2131558751;

    public static int layout_action_hug=2131558752;

    public static int layout_action_kiss=2131558753;

    public static int layout_action_lick=2131558754;

    public static int layout_action_locked=2131558755;

    public static int layout_action_message=2131558756;

    public static int layout_action_pat_softly=2131558757;

    public static int layout_action_pat_the_head=2131558758;

    public static int layout_action_pinch=2131558759;

    public static int layout_action_punch=2131558760;

    public static int layout_action_result=2131558761;

    public static int layout_action_slap=2131558762;

    public static int layout_action_spank=2131558763;

    public static int layout_action_tickle=2131558764;

    public static int layout_action_touch=2131558765;

    public static int layout_reason_delete_account=2131558766;

    public static int layout_retrieve_account=2131558767;

    public static int layout_toolbar=2131558768;

    public static int linear_item_action=2131558769;

    public static int miss_widget=2131558815;

    public static int native_ads_view=2131558848;

    public static int native_custom_ad_view=2131558849;

    public static int note_widget=2131558850;

    public static int tooltip_layout=2131558894;

    public static int view_bottom_sheet_theme=2131558903;

    public static int view_check_box=2131558904;

    public static int view_draw=2131558905;

    public static int view_drawing_done=2131558906;

    public static int view_fill=2131558907;

    public static int view_media=2131558908;

    public static int view_sticker=2131558911;

    private layout() {}
  }

  public static final class menu {
    public static int navigation_menu=2131623943;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=2131689472;

    public static int ic_launcher_round=2131689473;

    private mipmap() {}
  }

  public static final class navigation {
    public static int main_nav=2131755008;

    private navigation() {}
  }

  public static final class raw {
    public static int action_animation_bite=2131886080;

    public static int action_animation_caress=2131886081;

    public static int action_animation_cuddle=2131886082;

    public static int action_animation_hug=2131886083;

    public static int action_animation_kiss=2131886084;

    public static int action_animation_kiss_xmas=2131886085;

    public static int action_animation_lick=2131886086;

    public static int action_animation_massage=2131886087;

    public static int action_animation_pat_softly=2131886088;

    public static int action_animation_pat_the_head=2131886089;

    public static int action_animation_pinch=2131886090;

    public static int action_animation_punch=2131886091;

    public static int action_animation_slap=2131886092;

    public static int action_animation_slap_the_ass=2131886093;

    public static int action_animation_spank=2131886094;

    public static int action_animation_tickle=2131886095;

    public static int action_animation_touch=2131886096;

    public static int angry=2131886097;

    public static int bg_ob_cartoon_1=2131886101;

    public static int bg_ob_cartoon_2=2131886102;

    public static int bg_ob_cartoon_3=2131886103;

    public static int bg_ob_cartoon_4=2131886104;

    public static int bg_ob_cartoon_5=2131886105;

    public static int bg_ob_cartoon_anim_five=2131886106;

    public static int bg_ob_cartoon_anim_four=2131886107;

    public static int bg_ob_cartoon_anim_one=2131886108;

    public static int bg_ob_cartoon_anim_three=2131886109;

    public static int bg_ob_cartoon_anim_two=2131886110;

    public static int connection=2131886113;

    public static int connection_dark=2131886114;

    public static int ds_giftbox_anim=2131886115;

    public static int event_adjust=2131886116;

    public static int flash_anim=2131886118;

    public static int guide_action=2131886119;

    public static int guide_add_widget=2131886120;

    public static int guide_note=2131886121;

    public static int guide_photo=2131886122;

    public static int guide_quote=2131886123;

    public static int heart_wave_anim=2131886124;

    public static int hug=2131886125;

    public static int kiss=2131886126;

    public static int lol=2131886127;

    public static int love=2131886128;

    public static int promotes_action=2131886131;

    public static int receive_heart_level_1_anim=2131886132;

    public static int receive_heart_level_2_anim=2131886133;

    public static int receive_heart_level_3_anim=2131886134;

    public static int sad=2131886135;

    public static int send_action_feature_anim=2131886136;

    public static int send_quote_feature_anim=2131886137;

    public static int sending_anim=2131886138;

    public static int shy=2131886139;

    public static int smartwidget_adjust=2131886140;

    public static int tags=2131886141;

    public static int vulcan_adjust=2131886142;

    public static int wow=2131886143;

    private raw() {}
  }

  public static final class string {
    public static int action_group_cute=2131951645;

    public static int action_group_cute_item_cuddle=2131951646;

    public static int action_group_cute_item_message=2131951647;

    public static int action_group_cute_item_pat_softly=2131951648;

    public static int action_group_cute_item_tickle=2131951649;

    public static int action_group_love=2131951650;

    public static int action_group_love_item_caress=2131951651;

    public static int action_group_love_item_hug=2131951652;

    public static int action_group_love_item_kiss=2131951653;

    public static int action_group_love_item_touch=2131951654;

    public static int action_group_naughty=2131951655;

    public static int action_group_naughty_item_bite=2131951656;

    public static int action_group_naughty_item_punch=2131951657;

    public static int action_group_naughty_item_slap=2131951658;

    public static int action_group_naughty_item_spank=2131951659;

    public static int action_group_playful=2131951660;

    public static int action_group_playful_item_lick=2131951661;

    public static int action_group_playful_item_pat_head=2131951662;

    public static int action_group_playful_item_pinch=2131951663;

    public static int action_group_playful_item_slap=2131951664;

    public static int add_frames=2131951667;

    public static int add_from_camera=2131951668;

    public static int add_from_gallery=2131951669;

    public static int add_image=2131951670;

    public static int add_later=2131951671;

    public static int add_location=2131951672;

    public static int add_sticker=2131951673;

    public static int add_sticker_text=2131951674;

    public static int add_text=2131951675;

    public static int add_widget=2131951676;

    public static int ads_max_sdk_key=2131951677;

    public static int ads_mod_app_id=2131951678;

    public static int all_feature_premium=2131951733;

    public static int all_sticker_premium=2131951734;

    public static int annually=2131951737;

    public static int app_name=2131951738;

    public static int app_url=2131951739;

    public static int appwidget_text=2131951752;

    public static int back=2131951753;

    public static int banner_ads_id=2131951754;

    public static int best_offer=2131951755;

    public static int best_value=2131951756;

    public static int birthday=2131951787;

    public static int bite_action_des=2131951788;

    public static int bite_action_message=2131951789;

    public static int bond_your_thoughts=2131951790;

    public static int cancel=2131951816;

    public static int cancel_anytime=2131951817;

    public static int cancel_anytime_auto_renew=2131951818;

    public static int cancel_subscription=2131951819;

    public static int canceling_premium_subscription_1_normal=2131951820;

    public static int canceling_premium_subscription_2_bold=2131951821;

    public static int canceling_premium_subscription_3_normal=2131951822;

    public static int canceling_premium_subscription_4_clickable=2131951823;

    public static int canceling_premium_subscription_5_normal=2131951824;

    public static int caress_action_des=2131951826;

    public static int caress_action_message=2131951827;

    public static int channel_id=2131951828;

    public static int choose_action=2131951833;

    public static int choose_user_to_show_widget=2131951834;

    public static int close=2131951836;

    public static int com_google_firebase_crashlytics_mapping_file_id=2131951837;

    public static int config_link_friend_notification=2131951879;

    public static int config_receive_note_notification=2131951880;

    public static int config_send_action_notification=2131951881;

    public static int confirm=2131951882;

    public static int connection_msg_one=2131951883;

    public static int connection_msg_two=2131951884;

    public static int connection_notification_title=2131951885;

    public static int connections=2131951886;

    public static int contact_us=2131951887;

    public static int content_retrieve_account_dialog=2131951888;

    public static int content_survey_screen=2131951889;

    public static int copy=2131951890;

    public static int cuddle_action_des=2131951893;

    public static int cuddle_action_message=2131951894;

    public static int customer_service=2131951895;

    public static int day_holder=2131951896;

    public static int days=2131951897;

    public static int default_web_client_id=2131951903;

    public static int delete_account=2131951906;

    public static int delete_scheduled_note_confirm=2131951907;

    public static int description_add_loveit_bot_dialog=2131951908;

    public static int description_dialog_confirm_delete_account=2131951909;

    public static int description_five_ob_real_people=2131951910;

    public static int description_four_ob_real_people=2131951911;

    public static int description_one_ob_real_people=2131951912;

    public static int description_one_ob_real_people_two=2131951913;

    public static int description_three_ob_real_people=2131951914;

    public static int description_three_ob_real_people_two=2131951915;

    public static int description_two_ob_real_people=2131951916;

    public static int description_two_ob_real_people_two=2131951917;

    public static int discard=2131951918;

    public static int display_name=2131951919;

    public static int done=2131951920;

    public static int drag_both_circles_toward_center=2131951921;

    public static int drag_both_circles_toward_center_tip=2131951922;

    public static int drag_down_2_times=2131951923;

    public static int drag_up=2131951924;

    public static int draw=2131951925;

    public static int drawing_sharing=2131951926;

    public static int ds_action_start_free_trial_with_duration=2131951927;

    public static int edit_profile=2131951928;

    public static int email_body=2131951929;

    public static int email_subject=2131951930;

    public static int email_support=2131951931;

    public static int empty_code_msg=2131951932;

    public static int error_had_partner=2131951934;

    public static int faq_url=2131951943;

    public static int faqs=2131951944;

    public static int fill=2131951946;

    public static int for_you_and_partner=2131951947;

    public static int freshchat_app_domain=2131951953;

    public static int freshchat_app_id=2131951954;

    public static int freshchat_app_key=2131951955;

    public static int freshchat_file_provider_authority=2131952063;

    public static int friend_link_notification_message=2131952102;

    public static int from=2131952103;

    public static int gcm_defaultSenderId=2131952104;

    public static int gdpr_consent=2131952105;

    public static int gender=2131952106;

    public static int going_back=2131952107;

    public static int google_api_key=2131952108;

    public static int google_app_id=2131952109;

    public static int google_crash_reporting_api_key=2131952110;

    public static int google_storage_bucket=2131952111;

    public static int got_it=2131952112;

    public static int guide_cancel_link=2131952113;

    public static int hd_upload_premium=2131952114;

    public static int hold=2131952116;

    public static int home=2131952117;

    public static int how_to_add_widget=2131952118;

    public static int hug_action_des=2131952119;

    public static int hug_action_message=2131952120;

    public static int image=2131952122;

    public static int input_code_manually=2131952123;

    public static int input_your_friend_s_code=2131952124;

    public static int input_your_partner_s_code=2131952125;

    public static int interacting_with=2131952126;

    public static int interstitial_ads_id=2131952127;

    public static int intro_five=2131952128;

    public static int intro_four=2131952129;

    public static int intro_one=2131952130;

    public static int intro_six=2131952131;

    public static int intro_subtitle_final_survey_screen=2131952132;

    public static int intro_three=2131952133;

    public static int intro_two=2131952134;

    public static int invite_friend_device=2131952135;

    public static int invite_partner_device=2131952136;

    public static int keep_compressing=2131952138;

    public static int kiss=2131952139;

    public static int kiss_action_des=2131952140;

    public static int kiss_action_message=2131952141;

    public static int last_20_received_notes=2131952143;

    public static int lick_action_des=2131952163;

    public static int lick_action_message=2131952164;

    public static int lifetime=2131952165;

    public static int link=2131952166;

    public static int link_friend=2131952167;

    public static int link_your_friend=2131952168;

    public static int link_your_partner=2131952169;

    public static int link_your_partner_to_start=2131952170;

    public static int login_fail_msg=2131952171;

    public static int logout=2131952172;

    public static int love=2131952173;

    public static int loveit=2131952174;

    public static int manage_subscription=2131952190;

    public static int manage_subscriptions=2131952191;

    public static int map_api_key=2131952192;

    public static int massage_action_des=2131952193;

    public static int massage_action_message=2131952194;

    public static int maximum_friends=2131952215;

    public static int miss_widget_description=2131952217;

    public static int miss_widget_label=2131952218;

    public static int month_holder=2131952221;

    public static int monthly=2131952222;

    public static int monthlytrial=2131952223;

    public static int msg_confirm_delete_note=2131952224;

    public static int msg_save_image=2131952225;

    public static int native_ads_id=2131952262;

    public static int new_version_notification_body=2131952268;

    public static int new_version_notification_title=2131952269;

    public static int next=2131952270;

    public static int no_ads_premium=2131952271;

    public static int no_qr_try_again=2131952273;

    public static int note_widget_description=2131952274;

    public static int note_widget_label=2131952275;

    public static int notes=2131952276;

    public static int notification=2131952277;

    public static int notifications=2131952278;

    public static int notify_me=2131952282;

    public static int now_partner=2131952283;

    public static int ok=2131952292;

    public static int other_product_url=2131952294;

    public static int our_other_apps=2131952295;

    public static int partner_does_not_exist=2131952296;

    public static int partner_friends=2131952297;

    public static int partner_link_notification_message=2131952298;

    public static int partner_paired_err=2131952299;

    public static int pat_softly_action_des=2131952301;

    public static int pat_softly_action_message=2131952302;

    public static int pat_the_head_action_des=2131952303;

    public static int pat_the_head_action_message=2131952304;

    public static int pay_once=2131952309;

    public static int per_month=2131952310;

    public static int per_week=2131952311;

    public static int pinch_action_des=2131952314;

    public static int pinch_action_message=2131952315;

    public static int pinch_to_right_2_fingers=2131952316;

    public static int play=2131952317;

    public static int policies=2131952319;

    public static int policy_url=2131952320;

    public static int premium=2131952321;

    public static int privacy_policies=2131952322;

    public static int privacy_policy=2131952323;

    public static int product_flavors=2131952324;

    public static int project_id=2131952325;

    public static int pull_down=2131952326;

    public static int pull_down_2_times=2131952327;

    public static int pull_right_cuddle=2131952328;

    public static int punch_action_des=2131952329;

    public static int punch_action_message=2131952330;

    public static int purchased=2131952331;

    public static int qr_description=2131952332;

    public static int rate=2131952333;

    public static int reaction_notification_body=2131952334;

    public static int reaction_notification_title=2131952335;

    public static int reason_device_memory=2131952336;

    public static int reason_notification=2131952337;

    public static int reason_other=2131952338;

    public static int reason_privacy=2131952339;

    public static int reason_useful=2131952340;

    public static int received_note_notification_message=2131952341;

    public static int recently_sent_note=2131952342;

    public static int redo=2131952343;

    public static int reference=2131952344;

    public static int reference_description=2131952345;

    public static int relationship_question=2131952346;

    public static int reminder_notification_body=2131952347;

    public static int reminder_notification_title=2131952348;

    public static int reply=2131952349;

    public static int reply_note=2131952350;

    public static int rescan=2131952351;

    public static int respond=2131952352;

    public static int restore_purchase=2131952353;

    public static int resume=2131952354;

    public static int resume_note=2131952355;

    public static int retrieve_my_account=2131952356;

    public static int retrieve_my_account_message=2131952357;

    public static int retrieve_my_account_message_step_1_bold=2131952358;

    public static int retrieve_my_account_message_step_2_normal=2131952359;

    public static int retrieve_my_account_message_step_3_bold=2131952360;

    public static int retrieve_my_account_message_step_4_normal=2131952361;

    public static int retrieve_my_account_now=2131952362;

    public static int save=2131952370;

    public static int save_20_percents=2131952371;

    public static int save_draft=2131952372;

    public static int save_draft_to_keep=2131952373;

    public static int scan_from_photo=2131952374;

    public static int scan_qr=2131952375;

    public static int scan_qr_description=2131952376;

    public static int schedule_send=2131952377;

    public static int scheduled_notes=2131952378;

    public static int see_more=2131952380;

    public static int select=2131952381;

    public static int select_a_friend=2131952382;

    public static int select_new_note=2131952383;

    public static int send=2131952384;

    public static int send_action=2131952385;

    public static int send_action_subtitle=2131952386;

    public static int send_mail_error=2131952387;

    public static int send_new_note=2131952388;

    public static int send_quote_to=2131952389;

    public static int send_to=2131952390;

    public static int send_you_a_action=2131952391;

    public static int send_your_first_note=2131952392;

    public static int sending=2131952393;

    public static int sent=2131952394;

    public static int settings=2131952395;

    public static int share=2131952396;

    public static int share_app=2131952397;

    public static int share_directly_to_your_partner=2131952398;

    public static int share_location=2131952399;

    public static int share_our_app_with_friends=2131952400;

    public static int sign_in_later=2131952401;

    public static int sign_in_with_gmail=2131952402;

    public static int sketch_your_feelings=2131952403;

    public static int skip=2131952404;

    public static int slap_action_des=2131952405;

    public static int slap_action_message=2131952406;

    public static int slap_the_ass_action_des=2131952407;

    public static int slap_the_ass_action_message=2131952408;

    public static int snapshot=2131952409;

    public static int spank_action_des=2131952410;

    public static int spank_action_message=2131952411;

    public static int spin_circles_2_times=2131952412;

    public static int start_trial=2131952413;

    public static int start_trial_with_duration=2131952414;

    public static int step_1_guide_action=2131952416;

    public static int step_2_guide_action=2131952417;

    public static int step_3_guide_action=2131952418;

    public static int step_four=2131952419;

    public static int step_one=2131952420;

    public static int step_three=2131952421;

    public static int step_two=2131952422;

    public static int store=2131952423;

    public static int str_about=2131952424;

    public static int str_access_premium_content=2131952425;

    public static int str_ad_free=2131952426;

    public static int str_add_friend=2131952427;

    public static int str_add_partner=2131952428;

    public static int str_add_widget_description=2131952429;

    public static int str_annual=2131952430;

    public static int str_app_download=2131952431;

    public static int str_app_rating=2131952432;

    public static int str_been_together=2131952433;

    public static int str_camera=2131952434;

    public static int str_cancel_anytime=2131952435;

    public static int str_cancel_anytime_with_ease=2131952436;

    public static int str_capture_description=2131952437;

    public static int str_capture_processing=2131952438;

    public static int str_change=2131952439;

    public static int str_change_theme=2131952440;

    public static int str_change_topic=2131952441;

    public static int str_coming_soon=2131952442;

    public static int str_completely_ads_free=2131952443;

    public static int str_connect_upto=2131952444;

    public static int str_continue_limited_version=2131952445;

    public static int str_continue_limited_version_ver_2=2131952446;

    public static int str_data_not_backed_up=2131952447;

    public static int str_data_will_not_backed_up=2131952448;

    public static int str_day=2131952449;

    public static int str_days=2131952450;

    public static int str_description_five_ob_cartoon_two=2131952451;

    public static int str_description_four_ob_cartoon_two=2131952452;

    public static int str_description_one_ob_cartoon_two=2131952453;

    public static int str_description_seven_ob_cartoon_two=2131952454;

    public static int str_description_three_ob_cartoon_two=2131952455;

    public static int str_description_two_ob_cartoon_two=2131952456;

    public static int str_downloads=2131952457;

    public static int str_drawing_tools=2131952458;

    public static int str_ds_box_get_all_features=2131952459;

    public static int str_finish_and_send_note=2131952460;

    public static int str_first_link=2131952461;

    public static int str_forever=2131952462;

    public static int str_free=2131952463;

    public static int str_free_premium=2131952464;

    public static int str_free_trial=2131952465;

    public static int str_friend_share=2131952466;

    public static int str_friends=2131952467;

    public static int str_gallery=2131952468;

    public static int str_go_premium=2131952469;

    public static int str_google=2131952470;

    public static int str_halloween_sale=2131952471;

    public static int str_have_a_partner=2131952472;

    public static int str_have_friends=2131952473;

    public static int str_high_quality_image=2131952474;

    public static int str_how_cancel_trial=2131952475;

    public static int str_how_cancel_trial_description=2131952476;

    public static int str_how_your_free_trial_work=2131952477;

    public static int str_instructions_to_turn_on_permissions=2131952478;

    public static int str_interact_more_with_your_partner=2131952479;

    public static int str_interact_with_action=2131952480;

    public static int str_interact_with_your_partner=2131952481;

    public static int str_journey=2131952482;

    public static int str_love_it=2131952483;

    public static int str_love_tag=2131952484;

    public static int str_max_number_reached=2131952485;

    public static int str_memory=2131952486;

    public static int str_miss_you=2131952487;

    public static int str_moments_camera=2131952488;

    public static int str_monthly=2131952489;

    public static int str_more_love_please=2131952490;

    public static int str_motivation=2131952491;

    public static int str_motivational_quotes=2131952492;

    public static int str_must_add_partner=2131952493;

    public static int str_new=2131952494;

    public static int str_new_update_features=2131952495;

    public static int str_not_now=2131952496;

    public static int str_notice=2131952497;

    public static int str_one_time_payment=2131952498;

    public static int str_partner_miss_you=2131952499;

    public static int str_partner_premium_feature=2131952500;

    public static int str_per_month=2131952501;

    public static int str_per_week=2131952502;

    public static int str_per_year=2131952503;

    public static int str_premium=2131952504;

    public static int str_premium_content=2131952505;

    public static int str_premium_feature=2131952506;

    public static int str_premium_for_partner=2131952507;

    public static int str_premium_love_it=2131952508;

    public static int str_premium_tag=2131952509;

    public static int str_price_after_trial=2131952510;

    public static int str_pro=2131952511;

    public static int str_quote_guide=2131952512;

    public static int str_recent_notes=2131952513;

    public static int str_second_trial_description=2131952514;

    public static int str_seeking_one=2131952515;

    public static int str_select_all=2131952516;

    public static int str_send_actions=2131952517;

    public static int str_send_actions_description=2131952518;

    public static int str_send_anyway=2131952519;

    public static int str_send_moments=2131952520;

    public static int str_send_moments_description=2131952521;

    public static int str_send_note_in_sharper=2131952522;

    public static int str_send_notes=2131952523;

    public static int str_send_notes_description=2131952524;

    public static int str_send_quotes=2131952525;

    public static int str_send_quotes_description=2131952526;

    public static int str_send_your_first_scheduled_note=2131952527;

    public static int str_sending=2131952528;

    public static int str_sent=2131952529;

    public static int str_show_your_love=2131952530;

    public static int str_start_free_trial_with_duration=2131952531;

    public static int str_stickers=2131952532;

    public static int str_store_description=2131952533;

    public static int str_subscription=2131952534;

    public static int str_sync_data_content=2131952535;

    public static int str_sync_data_with=2131952536;

    public static int str_sync_successfully=2131952537;

    public static int str_tap_to_change=2131952538;

    public static int str_tap_to_select=2131952539;

    public static int str_themes=2131952540;

    public static int str_third_trial_description=2131952541;

    public static int str_time_left=2131952542;

    public static int str_title_five_ob_cartoon_two=2131952543;

    public static int str_title_four_ob_cartoon_two=2131952544;

    public static int str_title_one_ob_cartoon_two=2131952545;

    public static int str_title_seven_ob_cartoon_two=2131952546;

    public static int str_title_six_ob_cartoon_two=2131952547;

    public static int str_title_three_ob_cartoon_two=2131952548;

    public static int str_title_two_ob_cartoon_two=2131952549;

    public static int str_to_home_screen=2131952550;

    public static int str_today_trial_description=2131952551;

    public static int str_topic=2131952552;

    public static int str_topics=2131952553;

    public static int str_trial_duration=2131952554;

    public static int str_trial_purchase_description=2131952555;

    public static int str_trial_reminder_notification_body=2131952556;

    public static int str_trial_reminder_notification_title=2131952557;

    public static int str_turn_on_notifications=2131952558;

    public static int str_unlimited_access=2131952559;

    public static int str_unlimited_all_feature=2131952560;

    public static int str_unlock_for_free=2131952561;

    public static int str_unselect_all=2131952562;

    public static int str_view_all_plans=2131952563;

    public static int str_view_scheduled_notes=2131952564;

    public static int str_virtual_action=2131952565;

    public static int str_wait_a_minute=2131952566;

    public static int str_watch_video_to_unlock=2131952567;

    public static int str_weekly=2131952568;

    public static int str_with_me_on_this_journey=2131952569;

    public static int str_yearly=2131952570;

    public static int str_you_miss_your_partner=2131952571;

    public static int str_your_partner_miss_you=2131952572;

    public static int string_continue=2131952580;

    public static int subscription_term=2131952594;

    public static int subscription_term_dynamic_1=2131952595;

    public static int subscription_term_dynamic_2=2131952596;

    public static int subscription_term_fixed_1=2131952597;

    public static int subscription_term_fixed_2=2131952598;

    public static int subscription_term_label=2131952599;

    public static int subscription_term_policies=2131952600;

    public static int subscription_term_short=2131952601;

    public static int subscription_terms=2131952602;

    public static int subtitle_bold_reason_delete_account=2131952603;

    public static int subtitle_fill_email=2131952604;

    public static int subtitle_five_ob_cartoon=2131952605;

    public static int subtitle_four_ob_cartoon=2131952606;

    public static int subtitle_normal_reason_delete_account=2131952607;

    public static int subtitle_one_ob_cartoon=2131952608;

    public static int subtitle_three_ob_cartoon=2131952609;

    public static int subtitle_two_ob_cartoon=2131952610;

    public static int sure=2131952611;

    public static int swing_along_curve=2131952612;

    public static int tap=2131952613;

    public static int tap_2_fingers=2131952614;

    public static int tap_all_cir=2131952615;

    public static int tap_and_hold=2131952616;

    public static int tap_quickly=2131952617;

    public static int tap_quickly_3_times=2131952618;

    public static int tap_to_input=2131952619;

    public static int term=2131952620;

    public static int term_conditions=2131952622;

    public static int term_of_use=2131952623;

    public static int terms=2131952624;

    public static int terms_and_condition=2131952625;

    public static int text_hint_email=2131952626;

    public static int then=2131952627;

    public static int three_days_free=2131952628;

    public static int tickle_action_des=2131952629;

    public static int tickle_action_message=2131952630;

    public static int time_delete_account=2131952631;

    public static int title_add_loveit_bot_dialog=2131952632;

    public static int title_dialog_confirm_delete_account=2131952633;

    public static int title_final_survey_screen=2131952634;

    public static int title_five_ob_cartoon=2131952635;

    public static int title_five_ob_real_people=2131952636;

    public static int title_four_ob_cartoon=2131952637;

    public static int title_four_ob_real_people=2131952638;

    public static int title_notification_action=2131952639;

    public static int title_one_ob_cartoon=2131952640;

    public static int title_one_ob_real_people=2131952641;

    public static int title_one_ob_real_people_two=2131952642;

    public static int title_retrieve_account_dialog=2131952643;

    public static int title_survey_screen=2131952644;

    public static int title_three_ob_cartoon=2131952645;

    public static int title_three_ob_real_people=2131952646;

    public static int title_three_ob_real_people_two=2131952647;

    public static int title_two_ob_cartoon=2131952648;

    public static int title_two_ob_real_people=2131952649;

    public static int title_two_ob_real_people_two=2131952650;

    public static int to=2131952651;

    public static int toast_message_linked_delete_account=2131952652;

    public static int touch_action_des=2131952654;

    public static int touch_action_message=2131952655;

    public static int trial_description=2131952656;

    public static int tutorials=2131952657;

    public static int two_user_buy_one_get_two=2131952658;

    public static int undo=2131952667;

    public static int unlimited_premium_features_no_advertisement=2131952669;

    public static int unlink_your_friend=2131952670;

    public static int unlink_your_friend_content=2131952671;

    public static int unlink_your_partner=2131952672;

    public static int unlock_all_actions=2131952673;

    public static int unlock_this_actions=2131952674;

    public static int upgrade_unlock_all_actions=2131952675;

    public static int use_3_fingers=2131952676;

    public static int user_linked=2131952677;

    public static int view_all=2131952678;

    public static int view_more=2131952679;

    public static int week_holder=2131952681;

    public static int weekly=2131952682;

    public static int weeklytrial=2131952684;

    public static int widget_setting=2131952685;

    public static int with=2131952686;

    public static int year_holder=2131952687;

    public static int yearly=2131952688;

    public static int you_are_link_with=2131952689;

    public static int you_cant_link_to_yourself=2131952690;

    public static int you_do_action=2131952691;

    public static int you_haven_t_received_any_note=2131952692;

    public static int you_haven_t_received_any_note_ver_2=2131952693;

    public static int your_email=2131952694;

    public static int your_friend=2131952695;

    public static int your_friend_count=2131952696;

    public static int your_friend_description=2131952697;

    public static int your_link_code=2131952698;

    public static int your_link_qr=2131952699;

    public static int your_name=2131952700;

    public static int your_partner=2131952701;

    public static int your_partner_description=2131952702;

    public static int your_partner_linked=2131952703;

    public static int your_reason=2131952704;

    public static int your_reference_code=2131952705;

    private string() {}
  }

  public static final class style {
    public static int ActionAnimationStyle=2132017152;

    public static int AlertDialogTheme=2132017157;

    public static int AppTheme=2132017197;

    public static int AppTheme_AppWidgetContainer=2132017198;

    public static int AppTheme_AppWidgetContainerParent=2132017199;

    public static int BottomNavigationViewTextStyleActive=2132017463;

    public static int BottomNavigationViewTextStyleInactive=2132017464;

    public static int DatePickerStyle=2132017469;

    public static int DialogStyle=2132017471;

    public static int ItemLinearNewFeatureStyle=2132017489;

    public static int ShapeAppearanceOverlay_App_CornerSize50Percent=2132017585;

    public static int SplashTheme=2132017656;

    public static int TextSofiaSansBold=2132017798;

    public static int TextSofiaSansBold22=2132017799;

    public static int TextSofiaSansBoldLargeSize=2132017800;

    public static int TextSofiaSansBoldNormalSize=2132017801;

    public static int TextSofiaSansBoldSmallSize=2132017802;

    public static int TextSofiaSansBoldXLargeSize=2132017803;

    public static int TextSofiaSansBoldXNormalSize=2132017804;

    public static int TextSofiaSansBoldXSmallSize=2132017805;

    public static int TextSofiaSansBoldXXLargeSize=2132017806;

    public static int TextSofiaSansLight=2132017807;

    public static int TextSofiaSansRegular=2132017808;

    public static int TextSofiaSansRegular22=2132017809;

    public static int TextSofiaSansRegularLargeSize=2132017810;

    public static int TextSofiaSansRegularNormalSize=2132017811;

    public static int TextSofiaSansRegularSmallSize=2132017812;

    public static int TextSofiaSansRegularXLargeSize=2132017813;

    public static int TextSofiaSansRegularXNormalSize=2132017814;

    public static int TextSofiaSansRegularXSmallSize=2132017815;

    public static int TextSofiaSansSemiBold=2132017816;

    public static int TextSofiaSansSemiBold22=2132017817;

    public static int TextSofiaSansSemiBoldNormalSize=2132017818;

    public static int TextSofiaSans_Edittext=2132017797;

    public static int Theme_LoveIt_ButtonRounded8DpStroke=2132017852;

    public static int Theme_LoveIt_ButtonRounded8DpStrokeBold=2132017853;

    public static int Theme_LoveIt_ButtonRoundedBlack=2132017854;

    public static int Theme_LoveIt_ButtonRoundedGradient=2132017855;

    public static int Theme_LoveIt_ButtonRoundedStroke=2132017856;

    public static int Theme_LoveIt_DialogButton=2132017857;

    public static int Theme_LoveIt_Edittext=2132017858;

    public static int Theme_LoveIt_ItemFonts_TextView=2132017859;

    public static int Theme_LoveIt_ItemPremium_TextView=2132017860;

    public static int Theme_LoveIt_ItemTools_TextView=2132017861;

    public static int Theme_LoveIt_Reaction_TextView=2132017862;

    public static int Theme_LoveIt_Setting_TextView=2132017863;

    public static int Widget_LoveIt_AppWidget_Container=2132018235;

    public static int Widget_LoveIt_AppWidget_InnerView=2132018236;

    public static int circle=2132018499;

    private style() {}
  }

  public static final class styleable {
    public static int[] AppWidgetAttrs={ 2130968679, 2130968680, 2130968681 };

    public static int AppWidgetAttrs_appWidgetInnerRadius=0x00000000;

    public static int AppWidgetAttrs_appWidgetPadding=0x00000001;

    public static int AppWidgetAttrs_appWidgetRadius=0x00000002;

    /** Attributes that can be used with a CircleProgressBar.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_background_progressbar_color com.solrilin.notetogether:cpb_background_progressbar_color}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_background_progressbar_color_direction com.solrilin.notetogether:cpb_background_progressbar_color_direction}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_background_progressbar_color_end com.solrilin.notetogether:cpb_background_progressbar_color_end}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_background_progressbar_color_start com.solrilin.notetogether:cpb_background_progressbar_color_start}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_background_progressbar_width com.solrilin.notetogether:cpb_background_progressbar_width}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_indeterminate_mode com.solrilin.notetogether:cpb_indeterminate_mode}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progress com.solrilin.notetogether:cpb_progress}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progress_direction com.solrilin.notetogether:cpb_progress_direction}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progress_max com.solrilin.notetogether:cpb_progress_max}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progressbar_color com.solrilin.notetogether:cpb_progressbar_color}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progressbar_color_direction com.solrilin.notetogether:cpb_progressbar_color_direction}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progressbar_color_end com.solrilin.notetogether:cpb_progressbar_color_end}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progressbar_color_start com.solrilin.notetogether:cpb_progressbar_color_start}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_progressbar_width com.solrilin.notetogether:cpb_progressbar_width}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_round_border com.solrilin.notetogether:cpb_round_border}</code></td><td></td></tr>
      <tr><td><code>{@link #CircleProgressBar_cpb_start_angle com.solrilin.notetogether:cpb_start_angle}</code></td><td></td></tr>
      </table>
      @see #CircleProgressBar_cpb_background_progressbar_color
      @see #CircleProgressBar_cpb_background_progressbar_color_direction
      @see #CircleProgressBar_cpb_background_progressbar_color_end
      @see #CircleProgressBar_cpb_background_progressbar_color_start
      @see #CircleProgressBar_cpb_background_progressbar_width
      @see #CircleProgressBar_cpb_indeterminate_mode
      @see #CircleProgressBar_cpb_progress
      @see #CircleProgressBar_cpb_progress_direction
      @see #CircleProgressBar_cpb_progress_max
      @see #CircleProgressBar_cpb_progressbar_color
      @see #CircleProgressBar_cpb_progressbar_color_direction
      @see #CircleProgressBar_cpb_progressbar_color_end
      @see #CircleProgressBar_cpb_progressbar_color_start
      @see #CircleProgressBar_cpb_progressbar_width
      @see #CircleProgressBar_cpb_round_border
      @see #CircleProgressBar_cpb_start_angle
     */
    public static int[] CircleProgressBar={ 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
    2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
    2130969053, 2130969054 };

    public static int CircleProgressBar_cpb_background_progressbar_color=0x00000000;

    public static int CircleProgressBar_cpb_background_progressbar_color_direction=0x00000001;

    public static int CircleProgressBar_cpb_background_progressbar_color_end=0x00000002;

    public static int CircleProgressBar_cpb_background_progressbar_color_start=0x00000003;

    public static int CircleProgressBar_cpb_background_progressbar_width=0x00000004;

    public static int CircleProgressBar_cpb_indeterminate_mode=0x00000005;

    public static int CircleProgressBar_cpb_progress=0x00000006;

    public static int CircleProgressBar_cpb_progress_direction=0x00000007;

    public static int CircleProgressBar_cpb_progress_max=0x00000008;

    public static int CircleProgressBar_cpb_progressbar_color=0x00000009;

    public static int CircleProgressBar_cpb_progressbar_color_direction=0x0000000a;

    public static int CircleProgressBar_cpb_progressbar_color_end=0x0000000b;

    public static int CircleProgressBar_cpb_progressbar_color_start=0x0000000c;

    public static int CircleProgressBar_cpb_progressbar_width=0x0000000d;

    public static int CircleProgressBar_cpb_round_border=0x0000000e;

    public static int CircleProgressBar_cpb_start_angle=0x0000000f;

    /** Attributes that can be used with a ShadowLayout.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #ShadowLayout_android_foreground android:foreground}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_backgroundColor com.solrilin.notetogether:backgroundColor}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_cornerRadius com.solrilin.notetogether:cornerRadius}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_cornerRadiusBL com.solrilin.notetogether:cornerRadiusBL}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_cornerRadiusBR com.solrilin.notetogether:cornerRadiusBR}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_cornerRadiusTL com.solrilin.notetogether:cornerRadiusTL}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_cornerRadiusTR com.solrilin.notetogether:cornerRadiusTR}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_foregroundColor com.solrilin.notetogether:foregroundColor}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowColor com.solrilin.notetogether:shadowColor}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowDx com.solrilin.notetogether:shadowDx}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowDy com.solrilin.notetogether:shadowDy}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowMargin com.solrilin.notetogether:shadowMargin}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowMarginBottom com.solrilin.notetogether:shadowMarginBottom}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowMarginLeft com.solrilin.notetogether:shadowMarginLeft}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowMarginRight com.solrilin.notetogether:shadowMarginRight}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowMarginTop com.solrilin.notetogether:shadowMarginTop}</code></td><td></td></tr>
      <tr><td><code>{@link #ShadowLayout_shadowRadius com.solrilin.notetogether:shadowRadius}</code></td><td></td></tr>
      </table>
      @see #ShadowLayout_android_foreground
      @see #ShadowLayout_backgroundColor
      @see #ShadowLayout_cornerRadius
      @see #ShadowLayout_cornerRadiusBL
      @see #ShadowLayout_cornerRadiusBR
      @see #ShadowLayout_cornerRadiusTL
      @see #ShadowLayout_cornerRadiusTR
      @see #ShadowLayout_foregroundColor
      @see #ShadowLayout_shadowColor
      @see #ShadowLayout_shadowDx
      @see #ShadowLayout_shadowDy
      @see #ShadowLayout_shadowMargin
      @see #ShadowLayout_shadowMarginBottom
      @see #ShadowLayout_shadowMarginLeft
      @see #ShadowLayout_shadowMarginRight
      @see #ShadowLayout_shadowMarginTop
      @see #ShadowLayout_shadowRadius
     */
    public static int[] ShadowLayout={ 16843017, 2130968705, 2130969022, 2130969023, 2130969024, 2130969025,
    2130969026, 2130969257, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876,
    2130969877, 2130969878, 2130969879 };

    public static int ShadowLayout_android_foreground=0x00000000;

    public static int ShadowLayout_backgroundColor=0x00000001;

    public static int ShadowLayout_cornerRadius=0x00000002;

    public static int ShadowLayout_cornerRadiusBL=0x00000003;

    public static int ShadowLayout_cornerRadiusBR=0x00000004;

    public static int ShadowLayout_cornerRadiusTL=0x00000005;

    public static int ShadowLayout_cornerRadiusTR=0x00000006;

    public static int ShadowLayout_foregroundColor=0x00000007;

    public static int ShadowLayout_shadowColor=0x00000008;

    public static int ShadowLayout_shadowDx=0x00000009;

    public static int ShadowLayout_shadowDy=0x0000000a;

    public static int ShadowLayout_shadowMargin=0x0000000b;

    public static int ShadowLayout_shadowMarginBottom=0x0000000c;

    public static int ShadowLayout_shadowMarginLeft=0x0000000d;

    public static int ShadowLayout_shadowMarginRight=0x0000000e;

    public static int ShadowLayout_shadowMarginTop=0x0000000f;

    public static int ShadowLayout_shadowRadius=0x00000010;

    public static int ShadowLayout_Layout_android_layout_gravity=0x00000000;

    public static int[] ShadowLayout_Layout={ 16842931 };

    /** Attributes that can be used with a StrokedTextView.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #StrokedTextView_strokeColor com.solrilin.notetogether:strokeColor}</code></td><td></td></tr>
      <tr><td><code>{@link #StrokedTextView_strokeThickness com.solrilin.notetogether:strokeThickness}</code></td><td></td></tr>
      </table>
      @see #StrokedTextView_strokeColor
      @see #StrokedTextView_strokeThickness
     */
    public static int[] StrokedTextView={ 2130969943, 2130969944 };

    public static int StrokedTextView_strokeColor=0x00000000;

    public static int StrokedTextView_strokeThickness=0x00000001;

    /** Attributes that can be used with a WaveLoadingView.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_borderColor com.solrilin.notetogether:wlv_borderColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_borderWidth com.solrilin.notetogether:wlv_borderWidth}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_progressValue com.solrilin.notetogether:wlv_progressValue}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_round_rectangle com.solrilin.notetogether:wlv_round_rectangle}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_round_rectangle_x_and_y com.solrilin.notetogether:wlv_round_rectangle_x_and_y}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_shapeType com.solrilin.notetogether:wlv_shapeType}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleBottom com.solrilin.notetogether:wlv_titleBottom}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleBottomColor com.solrilin.notetogether:wlv_titleBottomColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleBottomSize com.solrilin.notetogether:wlv_titleBottomSize}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleBottomStrokeColor com.solrilin.notetogether:wlv_titleBottomStrokeColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleBottomStrokeWidth com.solrilin.notetogether:wlv_titleBottomStrokeWidth}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleCenter com.solrilin.notetogether:wlv_titleCenter}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleCenterColor com.solrilin.notetogether:wlv_titleCenterColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleCenterSize com.solrilin.notetogether:wlv_titleCenterSize}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleCenterStrokeColor com.solrilin.notetogether:wlv_titleCenterStrokeColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleCenterStrokeWidth com.solrilin.notetogether:wlv_titleCenterStrokeWidth}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleTop com.solrilin.notetogether:wlv_titleTop}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleTopColor com.solrilin.notetogether:wlv_titleTopColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleTopSize com.solrilin.notetogether:wlv_titleTopSize}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleTopStrokeColor com.solrilin.notetogether:wlv_titleTopStrokeColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_titleTopStrokeWidth com.solrilin.notetogether:wlv_titleTopStrokeWidth}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_triangle_direction com.solrilin.notetogether:wlv_triangle_direction}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_waveAmplitude com.solrilin.notetogether:wlv_waveAmplitude}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_waveColor com.solrilin.notetogether:wlv_waveColor}</code></td><td></td></tr>
      <tr><td><code>{@link #WaveLoadingView_wlv_wave_background_Color com.solrilin.notetogether:wlv_wave_background_Color}</code></td><td></td></tr>
      </table>
      @see #WaveLoadingView_wlv_borderColor
      @see #WaveLoadingView_wlv_borderWidth
      @see #WaveLoadingView_wlv_progressValue
      @see #WaveLoadingView_wlv_round_rectangle
      @see #WaveLoadingView_wlv_round_rectangle_x_and_y
      @see #WaveLoadingView_wlv_shapeType
      @see #WaveLoadingView_wlv_titleBottom
      @see #WaveLoadingView_wlv_titleBottomColor
      @see #WaveLoadingView_wlv_titleBottomSize
      @see #WaveLoadingView_wlv_titleBottomStrokeColor
      @see #WaveLoadingView_wlv_titleBottomStrokeWidth
      @see #WaveLoadingView_wlv_titleCenter
      @see #WaveLoadingView_wlv_titleCenterColor
      @see #WaveLoadingView_wlv_titleCenterSize
      @see #WaveLoadingView_wlv_titleCenterStrokeColor
      @see #WaveLoadingView_wlv_titleCenterStrokeWidth
      @see #WaveLoadingView_wlv_titleTop
      @see #WaveLoadingView_wlv_titleTopColor
      @see #WaveLoadingView_wlv_titleTopSize
      @see #WaveLoadingView_wlv_titleTopStrokeColor
      @see #WaveLoadingView_wlv_titleTopStrokeWidth
      @see #WaveLoadingView_wlv_triangle_direction
      @see #WaveLoadingView_wlv_waveAmplitude
      @see #WaveLoadingView_wlv_waveColor
      @see #WaveLoadingView_wlv_wave_background_Color
     */
    public static int[] WaveLoadingView={ 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195,
    2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203,
    2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211,
    2130970212, 2130970213, 2130970214 };

    public static int WaveLoadingView_wlv_borderColor=0x00000000;

    public static int WaveLoadingView_wlv_borderWidth=0x00000001;

    public static int WaveLoadingView_wlv_progressValue=0x00000002;

    public static int WaveLoadingView_wlv_round_rectangle=0x00000003;

    public static int WaveLoadingView_wlv_round_rectangle_x_and_y=0x00000004;

    public static int WaveLoadingView_wlv_shapeType=0x00000005;

    public static int WaveLoadingView_wlv_titleBottom=0x00000006;

    public static int WaveLoadingView_wlv_titleBottomColor=0x00000007;

    public static int WaveLoadingView_wlv_titleBottomSize=0x00000008;

    public static int WaveLoadingView_wlv_titleBottomStrokeColor=0x00000009;

    public static int WaveLoadingView_wlv_titleBottomStrokeWidth=0x0000000a;

    public static int WaveLoadingView_wlv_titleCenter=0x0000000b;

    public static int WaveLoadingView_wlv_titleCenterColor=0x0000000c;

    public static int WaveLoadingView_wlv_titleCenterSize=0x0000000d;

    public static int WaveLoadingView_wlv_titleCenterStrokeColor=0x0000000e;

    public static int WaveLoadingView_wlv_titleCenterStrokeWidth=0x0000000f;

    public static int WaveLoadingView_wlv_titleTop=0x00000010;

    public static int WaveLoadingView_wlv_titleTopColor=0x00000011;

    public static int WaveLoadingView_wlv_titleTopSize=0x00000012;

    public static int WaveLoadingView_wlv_titleTopStrokeColor=0x00000013;

    public static int WaveLoadingView_wlv_titleTopStrokeWidth=0x00000014;

    public static int WaveLoadingView_wlv_triangle_direction=0x00000015;

    public static int WaveLoadingView_wlv_waveAmplitude=0x00000016;

    public static int WaveLoadingView_wlv_waveColor=0x00000017;

    public static int WaveLoadingView_wlv_wave_background_Color=0x00000018;

    /** Attributes that can be used with a cs_CircularSeekBar.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_color com.solrilin.notetogether:cs_circle_color}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_fill com.solrilin.notetogether:cs_circle_fill}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_progress_color com.solrilin.notetogether:cs_circle_progress_color}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_stroke_width com.solrilin.notetogether:cs_circle_stroke_width}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_style com.solrilin.notetogether:cs_circle_style}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_x_radius com.solrilin.notetogether:cs_circle_x_radius}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_circle_y_radius com.solrilin.notetogether:cs_circle_y_radius}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_disable_pointer com.solrilin.notetogether:cs_disable_pointer}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_disable_progress_glow com.solrilin.notetogether:cs_disable_progress_glow}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_end_angle com.solrilin.notetogether:cs_end_angle}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_hide_progress_when_empty com.solrilin.notetogether:cs_hide_progress_when_empty}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_lock_enabled com.solrilin.notetogether:cs_lock_enabled}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_maintain_equal_circle com.solrilin.notetogether:cs_maintain_equal_circle}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_max com.solrilin.notetogether:cs_max}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_move_outside_circle com.solrilin.notetogether:cs_move_outside_circle}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_negative_enabled com.solrilin.notetogether:cs_negative_enabled}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_alpha_ontouch com.solrilin.notetogether:cs_pointer_alpha_ontouch}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_angle com.solrilin.notetogether:cs_pointer_angle}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_color com.solrilin.notetogether:cs_pointer_color}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_halo_border_width com.solrilin.notetogether:cs_pointer_halo_border_width}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_halo_color com.solrilin.notetogether:cs_pointer_halo_color}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_halo_color_ontouch com.solrilin.notetogether:cs_pointer_halo_color_ontouch}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_halo_width com.solrilin.notetogether:cs_pointer_halo_width}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_pointer_stroke_width com.solrilin.notetogether:cs_pointer_stroke_width}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_progress com.solrilin.notetogether:cs_progress}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_start_angle com.solrilin.notetogether:cs_start_angle}</code></td><td></td></tr>
      <tr><td><code>{@link #cs_CircularSeekBar_cs_use_custom_radii com.solrilin.notetogether:cs_use_custom_radii}</code></td><td></td></tr>
      </table>
      @see #cs_CircularSeekBar_cs_circle_color
      @see #cs_CircularSeekBar_cs_circle_fill
      @see #cs_CircularSeekBar_cs_circle_progress_color
      @see #cs_CircularSeekBar_cs_circle_stroke_width
      @see #cs_CircularSeekBar_cs_circle_style
      @see #cs_CircularSeekBar_cs_circle_x_radius
      @see #cs_CircularSeekBar_cs_circle_y_radius
      @see #cs_CircularSeekBar_cs_disable_pointer
      @see #cs_CircularSeekBar_cs_disable_progress_glow
      @see #cs_CircularSeekBar_cs_end_angle
      @see #cs_CircularSeekBar_cs_hide_progress_when_empty
      @see #cs_CircularSeekBar_cs_lock_enabled
      @see #cs_CircularSeekBar_cs_maintain_equal_circle
      @see #cs_CircularSeekBar_cs_max
      @see #cs_CircularSeekBar_cs_move_outside_circle
      @see #cs_CircularSeekBar_cs_negative_enabled
      @see #cs_CircularSeekBar_cs_pointer_alpha_ontouch
      @see #cs_CircularSeekBar_cs_pointer_angle
      @see #cs_CircularSeekBar_cs_pointer_color
      @see #cs_CircularSeekBar_cs_pointer_halo_border_width
      @see #cs_CircularSeekBar_cs_pointer_halo_color
      @see #cs_CircularSeekBar_cs_pointer_halo_color_ontouch
      @see #cs_CircularSeekBar_cs_pointer_halo_width
      @see #cs_CircularSeekBar_cs_pointer_stroke_width
      @see #cs_CircularSeekBar_cs_progress
      @see #cs_CircularSeekBar_cs_start_angle
      @see #cs_CircularSeekBar_cs_use_custom_radii
     */
    public static int[] cs_CircularSeekBar={ 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
    2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
    2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
    2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082 };

    public static int cs_CircularSeekBar_cs_circle_color=0x00000000;

    public static int cs_CircularSeekBar_cs_circle_fill=0x00000001;

    public static int cs_CircularSeekBar_cs_circle_progress_color=0x00000002;

    public static int cs_CircularSeekBar_cs_circle_stroke_width=0x00000003;

    public static int cs_CircularSeekBar_cs_circle_style=0x00000004;

    public static int cs_CircularSeekBar_cs_circle_x_radius=0x00000005;

    public static int cs_CircularSeekBar_cs_circle_y_radius=0x00000006;

    public static int cs_CircularSeekBar_cs_disable_pointer=0x00000007;

    public static int cs_CircularSeekBar_cs_disable_progress_glow=0x00000008;

    public static int cs_CircularSeekBar_cs_end_angle=0x00000009;

    public static int cs_CircularSeekBar_cs_hide_progress_when_empty=0x0000000a;

    public static int cs_CircularSeekBar_cs_lock_enabled=0x0000000b;

    public static int cs_CircularSeekBar_cs_maintain_equal_circle=0x0000000c;

    public static int cs_CircularSeekBar_cs_max=0x0000000d;

    public static int cs_CircularSeekBar_cs_move_outside_circle=0x0000000e;

    public static int cs_CircularSeekBar_cs_negative_enabled=0x0000000f;

    public static int cs_CircularSeekBar_cs_pointer_alpha_ontouch=0x00000010;

    public static int cs_CircularSeekBar_cs_pointer_angle=0x00000011;

    public static int cs_CircularSeekBar_cs_pointer_color=0x00000012;

    public static int cs_CircularSeekBar_cs_pointer_halo_border_width=0x00000013;

    public static int cs_CircularSeekBar_cs_pointer_halo_color=0x00000014;

    public static int cs_CircularSeekBar_cs_pointer_halo_color_ontouch=0x00000015;

    public static int cs_CircularSeekBar_cs_pointer_halo_width=0x00000016;

    public static int cs_CircularSeekBar_cs_pointer_stroke_width=0x00000017;

    public static int cs_CircularSeekBar_cs_progress=0x00000018;

    public static int cs_CircularSeekBar_cs_start_angle=0x00000019;

    public static int cs_CircularSeekBar_cs_use_custom_radii=0x0000001a;

    private styleable() {}
  }

  public static final class xml {
    public static int file_paths=2132148226;

    public static int miss_widget_info=2132148230;

    public static int note_widget_info=2132148232;

    public static int remote_config_defaults=2132148233;

    private xml() {}
  }
}
