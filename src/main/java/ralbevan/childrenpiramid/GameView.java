/*
 * Hosts every screen of a picture-assembly game in one RelativeLayout: an animated main menu,
 * settings, a four-per-page level picker and the playing field. Which one is active is held in the
 * static CurrentScreenType, which onTouchEvent and onKeyUp dispatch on. StartLevel clears the old
 * views, scales the field to the view, may add an animated background, then a CreateLevelType
 * method fills the parallel arrays ListObjects (movable pieces) and ListClearObjects (black shadow
 * targets) from the levels table. Once every piece reports isSetOnPosition, CheckCompleteLevel
 * schedules StageComplete, which shows prev, refresh and next buttons. Images and sounds are found
 * by name among packaged resources first, then in the expansion zip.
 */
package ralbevan.childrenpiramid;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.vending.expansion.zipfile.APKExpansionSupport;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every constructed game view registers itself in mGameView and shares the statics Owner, mRnd,
 * expansionFile and the level-progress fields. Those statics therefore always describe the most
 * recently constructed instance, and they outlive the view when the activity rebuilds it.
 */
public class GameView extends RelativeLayout {

	/**
	 * Opened at most once per process by the constructor and then kept. getImageFromObb reads
	 * images/<name><ext> from it and soundFromObb reads sounds/<name>.mp3 from it whenever a name
	 * has no packaged drawable or raw resource. It stays null if opening fails.
	 */
	public static ZipResourceFile expansionFile = null;

	/**
	 * Main and patch expansion versions handed to APKExpansionSupport.getAPKExpansionZipFile when
	 * expansionFile is opened.
	 */
	static int mainVersion = 1;
	static int patchVersion = 1;
	/**
	 * Overwritten by every constructor call, so it refers to the newest game view.
	 */
	public static GameView mGameView;
	/**
	 * Drives touch and Back handling. Values used here: 100 main menu, 200 level picker, 300
	 * settings, 1 a level in play, 2 a finished level showing its three buttons, 1000 the exit
	 * screen. The values 102, 502, 3, 5 and 6 appear only in the Back handler and StartView. Being
	 * static, the value survives the view being rebuilt, and StartView uses it to restore the
	 * screen.
	 */
	public static int CurrentScreenType = 100;
	/**
	 * Index into levels of the level being played or last played. NextLevel and PrevLevel wrap it
	 * at both ends, and StartLevel resets it to 0 when it is out of range.
	 */
	static int current_level_num = 0;
	static int last_opened_level = 0;
	static String opened_locks = "";
	static int level_pos_x = 10;
	static int level_pos_y = 10;
	static float zoom = 0.15f;
	static boolean zoom_by_scroll = false;

	static int help_screen_num = 0;
	static int is_show_help = -1;
	static int[] level_nums = null;
	static int level_max_num = 0;
	static int level_cur_num = 0;
	static int level_cur_max_num = 0;

	static int current_level_record = 0;
	static int EnteredPosition = -1;
	static int level_max_alphavit_num = 32;
	static char level_first_symbol = 'A';
	static int max_alphavit_num = 32;
	/**
	 * Sized from max_alphavit_num, so it has 32 entries, all 0 at start. SymbolsKeysRect below
	 * uses the same length.
	 */
	static int[] alphavit = new int[max_alphavit_num];

	static int level_errors = 0;
	static int level_left_errors = 5;
	static String founded_symbols = "";
	static int game_points = 0;
	static int left_hints = 3;
	static int game_difficult = 2;
	static int current_level_cipher = 1;
	static float cipher_height = 40;

	static int top_position = 0;
	static int bottom_position = 0;
	static boolean is_moving_playground = false;
	static String current_level;
	static String selected_word;
	static int background_num = 0;
	static int font_size = 2;

	static long end_trial_period = 0;
	static int max_result_number = 10;
	static long next_background_time = 0;
	/**
	 * Filled by setMemoryInfo from the constructor. isScaledBitmaps reads its totalMem on every
	 * image load, so it must be set before any menu or level image is decoded.
	 */
	static ActivityManager.MemoryInfo memoryInfo = null;
	/**
	 * Chooses between the two recorded names of a letter item: 1 plays soundResource[1] and 0
	 * plays soundResource[0]. It is toggled on the settings screen and stored under bukvy_key.
	 */
	static int BukvyType = 0;

	static String level_author;
	static String CompleteLevelText;

	/**
	 * Holds the current MediaPlayer. Every soundFromObb variant calls Stop first, which stops and
	 * releases this player and clears the field, so only one clip plays at a time.
	 */
	private MediaPlayer mp = null;
	boolean isVibrator = true;
	/**
	 * Both loaded by LoadSettings. isStars decides whether StartLevel starts the star thread, and
	 * isAnimateBackground whether it calls makeAnimatedBackground. Each defaults to on only for
	 * game views taller than 600 px.
	 */
	boolean isStars = true;
	boolean isAnimateBackground = true;
	boolean isWasStoped = false;
	AudioManager audio;
	Vibrator vibrator;
	SharedPreferences GameSettings;
	/**
	 * Half-transparent white overlay (0x80FFFFFF) that StartLevel lays over the whole view when
	 * the level's animatedBackground code is 0 and its levelType is not 7. CheckCompleteLevel
	 * fades it out, and StageComplete and ClearLevel remove it.
	 */
	ImageView GlassView;

	float PrevTouchPos1X = -1;
	float PrevTouchPos1Y = -1;
	float PrevTouchPos2X = -1;
	float PrevTouchPos2Y = -1;
	float PrevDistance = -1;

	/**
	 * One rectangle slot per alphabet symbol, all null when created.
	 */
	Rect[] SymbolsKeysRect = new Rect[max_alphavit_num];
	Rect BackKeyRect = new Rect();
	boolean is_moving_object = false;
	int current_moving_object = -1;

	/**
	 * Shadow targets of the current level, one per item and built with the same length as
	 * ListObjects. Piece ListObjects[k] is linked to ListClearObjects[k] through mClearObject.
	 * ClearLevel sets the array to null.
	 */
	ShadowImageView[] ListClearObjects = null;
	/**
	 * Full-size layer that makeAnimatedBackground creates to hold the background animation views,
	 * so ClearLevel can remove them together.
	 */
	RelativeLayout AnimationLayout = null;

	/**
	 * Slots 0 to 3 hold the level icons of the current picker page, slot 4 the previous-page arrow
	 * and slot 5 the next-page arrow. onTouchEvent hit-tests them on screen 200.
	 */
	ImageView[] Levels = new ImageView[6];
	/**
	 * Shuffled slot for each item in level type 1, taken from getRandomIndexes.
	 */
	int[] ObjectLevelPosition = null;
	/**
	 * While this is true, onTouchEvent ignores every touch. StartView leaves it false.
	 */
	boolean IsLoadingLevels = true;

	/**
	 * Cleared by onDestroy.
	 */
	boolean mRun = false;
	static long start_time;
	static String level_characters;
	static String current_level_time;
	boolean yet_draw = false;
	String PlayerName = "Player";
	int settings_cipher_num = 1;
	int anim_step = 0;
	int anim_step2 = 0;
	int screen_width = 0;
	int screen_height = 0;
	public boolean GameStarted = false;
	public boolean isPaused = false;
	public int StartLoop = 0;
	long stage_complete_time = 0;

	/**
	 * Loaded from background_key with default 3. The settings handler writes it back only when it
	 * differs from the value captured at the start of that touch.
	 */
	int BackgroundType = 3;
	/**
	 * Gates Vibrate, so SmallClick buzzes only while vibration is enabled. Stored under
	 * vibration_key.
	 */
	boolean VibrationType = true;
	ImageView ExitGameButton = null;
	ImageView LevelGameButton = null;

	ImageView StartCvetyImage = null;
	ImageView StartListiyaImage = null;
	ImageView StartListikImage = null;
	ImageView StartStar1Image = null;
	ImageView StartStar2Image = null;
	ImageView StartStar3Image = null;
	ImageView StartStar4Image = null;
	ImageView StartStar5Image = null;

	ImageView BukvyTypeSettings = null;
	ImageView VibrationSettings = null;
	ImageView AnimateBackgroundSettings = null;
	ImageView AnimateBackgroundSettings2 = null;
	ImageView StarsSettings = null;

	/**
	 * Level list picture, the frame on which the shadow targets sit. StartLevel creates it, each
	 * CreateLevelType method gives it bounds, and ClearLevel removes it.
	 */
	ImageView ListBackground = null;

	// Definitions of all levels: picture levels and word levels.
    LevelItem[] levels =
            new LevelItem[] {
                    new LevelItem(1, "raduga_background", -1, "list_4", "soberem_raketu", new PictureItem[]
                            {
                                    new PictureItem(-300, 404.5F, "raketa1", null),
                                    new PictureItem(-240.5F, 186.5F, "raketa2", null),
                                    new PictureItem(-69.5F, 519.5F, "raketa3", null),
                                    new PictureItem(-48.5F, 269.5F, "raketa4", null),
                                    new PictureItem(154.5F, 205, "raketa5", null),
                                    new PictureItem(324.5F, 133.5F, "raketa6", null)

                            }),

                    new LevelItem(1, "den_rozhdenia_back", -1, "den_rozhdenia_list", "den_rozhdeniya", new PictureItem[]
                            {
                                    new PictureItem (139F, 408.0F, "den_rozhdenia1", null),
                                    new PictureItem(-294.5F, 423F, "den_rozhdenia2", null),
                                    new PictureItem(-95, 430F, "den_rozhdenia3", null),
                                    new PictureItem(318.5F, 418, "den_rozhdenia4", null)
                            }),

                    new LevelItem(1, "back1_full", -3, "list_1", "slogi_piramidky", new PictureItem[]
                    {
                            new PictureItem(0, 575.5F, "picture_1_1", "krasnyi"),
                            new PictureItem(0, 495, "picture_1_2", "zelenyi"),
                            new PictureItem(0, 415, "picture_1_3", "sinii"),
                            new PictureItem(0, 335, "picture_1_4", "zheltyi"),
                            new PictureItem(0, 255, "picture_1_5", "salatoavyi"),
                            new PictureItem(0, 175, "picture_1_6", "fioletovyi"),
                            new PictureItem(0, 70, "picture_1_7", "oranzhevyi")
                    }),

                    new LevelItem(1, "back13_full", 0, "list_4", "rasstav_griby", new PictureItem[]
                    {
                            new PictureItem(-250, 320, "grib1", "bolshoi"),
                            new PictureItem(100, 375, "grib2", "srednii"),
                            new PictureItem(360, 430, "grib3", "malenkii")
                    }),

                    new WordLevelItem("back16_full", 0, "list_12", "mama", "МАМА"),

                    new LevelItem(1, "africa_background", 16, "list_4", "giraf", new PictureItem[]
                    {
                            new PictureItem(19.0F, 95.0F, "jiraf1", null),
                            new PictureItem(10.0F, 298.0F, "jiraf2", null),
                            new PictureItem(-92F, 431.0F, "jiraf3", null),
                            new PictureItem(-40F, 509F, "jiraf4", null),
                            new PictureItem(55F, 511F, "jiraf5", null)

                    }),

                    new LevelItem(1, "leto_oblaka", 0, "ezhik_list2", "chto_neset_ezik", new PictureItem[]
                            {
                                    new PictureItem(-340.0F, 120, "listik", "list"),
                                    new PictureItem(-30, 170, "morkovka2", "morkovka"),
                                    new PictureItem(180, 360, "yabloko2", "yabloko"),
                                    new PictureItem(400, 160, "gribok", "grib")

                            }),

                    new LevelItem(1, "back34_full", -1, "tort_list", "level_tort", new PictureItem[]
                            {
                                    new PictureItem(-0.5F, 441F, "tort1", null),
                                    new PictureItem(-11.5F, 332.5F, "tort2", null),
                                    new PictureItem(-9, 231F, "tort3", null),
                                    new PictureItem(-6.5F, 166.5F, "tort4", null),
                                    new PictureItem(-5F, 109F, "tort5", null)
                            }),

                    new LevelItem(1, "back10_full", 11, "list_4", "soberi_busy", new PictureItem[]
                    {
                            new PictureItem(450, 195, "picture_4_4", null),
                            new PictureItem(341, 316, "picture_4_1", null),
                            new PictureItem(165, 376, "picture_4_3", null),
                            new PictureItem(0, 400, "picture_4_5", null),
                            new PictureItem(-165, 376, "picture_4_8", null),
                            new PictureItem(-341, 316, "picture_4_6", null),
                            new PictureItem(-450, 196, "picture_4_9", null)
                    }),

                    new WordLevelItem("bottles_background", -3, "list_12", "papa", "ПАПА"),

                    new LevelItem(1, "bottles_background", 0, "list_5a", "posadim_cvetok", new PictureItem[]
                    {
                            new PictureItem(-335, 191, "picture_5_1", null),
                            new PictureItem(-162, 290, "picture_5_2", null),
                            new PictureItem(-2, 195, "picture_5_3", null),
                            new PictureItem(165, 269, "picture_5_4", null),
                            new PictureItem(330, 191, "picture_5_5", null)
                    }),

                    new LevelItem(1, "start_fone2", -3, "maski_list", "maski", new PictureItem[]
                    {
                            new PictureItem(-180F, 139F, "maski1", null),
                            new PictureItem(198.5F, 181.5F, "maski2", null),
                            new PictureItem(394, 145.5F, "maski3", null),
                            new PictureItem(-410.5F, 162F, "maski4", null),
                            new PictureItem(13.5F, 164F, "maski5", null)
                    }),

                    new LevelItem(1, "back1_full", 0, "list_1", "soberi_domik", new PictureItem[]
                    {
                        new PictureItem(-9.5F, 67.5F, "domik1", null),
                        new PictureItem(-8F, 219.5F, "domik2", null),
                        new PictureItem(2.5F, 463, "domik3", null),
                        new PictureItem(-130F, 444, "domik4", null),
                        new PictureItem(132.5F, 442.5F, "domik5", null)
                    }),

                    new LevelItem(1, "inoplanetyane_background", -1, "inoplanetyane_list", "smogeh_otpravit_kosmicheskie_apparaty_v_polet", new PictureItem[]
                            {
                                    new PictureItem(370, 101, "inoplanetyane_1", null),
                                    new PictureItem(-346, 369, "inoplanetyane_2", null),
                                    new PictureItem(-218, 69, "inoplanetyane_3", null),
                                    new PictureItem(26, 208, "inoplanetyane_4", null),
                                    new PictureItem(342, 322, "inoplanetyane_5", null)
                            }),
                    new LevelItem(1, "back4_full", -3, "list_4", "kukolki", new PictureItem[]
                            {
                                    new PictureItem(-365F, 190F, "picture_6_1", null),
                                    new PictureItem(-220F, 430F, "picture_6_3", null),
                                    new PictureItem(-80F, 190F, "picture_6_2", null),
                                    new PictureItem(100F, 430F, "picture_6_4", null),
                                    new PictureItem(265F, 190F, "picture_6_6", null),
                                    new PictureItem(410F, 430F, "picture_6_5", null)

                            }),

                    new LevelItem(1, "savana", 24, "list_650x620", "leopard", new PictureItem[]
                            {
                                    new PictureItem(119, 130, "leopard1", null),
                                    new PictureItem(121, 345, "leopard2", null),
                                    new PictureItem(224, 434, "leopard3", null),
                                    new PictureItem(-193, 321, "leopard4", null),
                                    new PictureItem(-19, 337, "leopard5", null),
                                    new PictureItem(-165, 457, "leopard6", null),
                                    new PictureItem(21, 450, "leopard7", null),
                                    new PictureItem(-30, 466, "leopard8", null)

                            }),

                    new LevelItem(3, "fixiki_background", 8, "svetofor_list", "svetofor", new PictureItem[]
                            {
                                    new PictureItem(1.0F, 119F, "svetofor_krasnyj", "krasnyi", R.drawable.kraska_krasnaya),
                                    new PictureItem(1.0F, 269F, "svetofor_zheltyj", "zheltyi", R.drawable.kraska_zheltaya),
                                    new PictureItem(1.0F, 418F, "svetofor_zelenyj", "zelenyi", R.drawable.kraska_zelenaya)

                            }),

                    new LevelItem(1, "back8_full", 0, "list_8", "ptichki", new PictureItem[]
                            {
                                    new PictureItem(-325F, 263F, "picture_8_1", null),
                                    new PictureItem(-130F, 320F, "picture_8_2", null),
                                    new PictureItem(70F, 347F, "picture_8_3", null),
                                    new PictureItem(236F, 318F, "picture_8_4", null),
                                    new PictureItem(440F, 370F, "picture_8_5", null),
                                    new PictureItem(350F, 120F, "picture_8_6", null)

                            }),

                    new WordLevelItem("back35_full", 0, "list_12", "mir", "МИР"),

                    new LevelItem(1, "back1_full", 13, "parovozik", "poravozik", new PictureItem[]
                            {
                                    new PictureItem(-446F, 355F, "picture_9_2", null),
                                    new PictureItem(-296F, 355F, "picture_9_4", null),
                                    new PictureItem(-134F, 360F, "picture_9_5", null),
                                    new PictureItem(20F, 360F, "picture_9_1", null),
                                    new PictureItem(192F, 299F, "picture_9_3", null)
                            }),

                    new LevelItem(1, "back19_full", -2, "list_4", "slozhi_deda", new PictureItem[]
                            {
                                    new PictureItem(-106F, 153F, "ded_moroz1", null),
                                    new PictureItem(-142F, 377F, "ded_moroz2", null),
                                    new PictureItem(0F, 163F, "ded_moroz3", null),
                                    new PictureItem(68F, 194F, "ded_moroz4", null),
                                    new PictureItem(-64F, 407F, "ded_moroz5", null),
                                    new PictureItem(141F, 558F, "ded_moroz6", null),
                                    new PictureItem(97F, 415F, "ded_moroz7", null)

                            }),

                    new LevelItem(1, "kolobok_background", 0, "list_12", "kolobok", new PictureItem[]
                            {
                                    new PictureItem(365F, 424.5F, "kolobok_babka", "baba"),
                                    new PictureItem(-364F, 390F, "kolobok_lisa", "lisa"),
                                    new PictureItem(-173F, 457F, "kolobok_medved", "medved"),
                                    new PictureItem(-5F, 248F, "kolobok_volk", "volk"),
                                    new PictureItem(96F, 470F, "kolobok_zayac", "zayac"),
                                    new PictureItem(204F, 354F, "kolobok_kolobok", "kolobok2"),
                                    new PictureItem(453F, 265F, "kolobok_ded", "ded")

                            }),

                    new LevelItem(1, "ovoschi_background", 0, "clear_1200x620", "pologi_ovoshi_na_svou_ten", new PictureItem[]
                            {
                                    new PictureItem(-409F, 158F, "curl_tykva", "tykva"),
                                    new PictureItem(-423F, 460F, "curl_pomidor", "pomidor"),
                                    new PictureItem(-157F, 275F, "curl_perchiki", "ostry_perec"),
                                    new PictureItem(-35F, 99F, "curl_ogurcy", "ogyrci"),
                                    new PictureItem(-55F, 507F, "curl_perec", "perec"),
                                    new PictureItem(188F, 324F, "curl_kapusta", "kapysta"),
                                    new PictureItem(431F, 164F, "curl_brokkoli", "brokkoli"),
                                    new PictureItem(431F, 479F, "curl_baklazhan", "baklazhan")

                            }),
                    new LevelItem(1, "repka_background", -1, "list_4", "znaech_skazky", new PictureItem[]
                            {
                                    new PictureItem(-269F, 330F, "repka1", "repka"),
                                    new PictureItem(-43F, 342F, "repka2", "dedka"),
                                    new PictureItem(88F, 361F, "repka3", "babka"),
                                    new PictureItem(209F, 394F, "repka4", "vnychka"),
                                    new PictureItem(300F, 411F, "repka5", "zuchka"),
                                    new PictureItem(399F, 427F, "repka6", "koshka"),
                                    new PictureItem(492F, 445F, "repka7", "myshka")

                            }),

                    new LevelItem(1, "morozhenye_background", -2, "list_4", "slozhi_snegurochku", new PictureItem[]
                            {
                                    new PictureItem(0F, 90F, "snegurochka1", null),
                                    new PictureItem(57F, 109F, "snegurochka2", null),
                                    new PictureItem(-50F, 198F, "snegurochka3", null),
                                    new PictureItem(90F, 315F, "snegurochka4", null),
                                    new PictureItem(17F, 193F, "snegurochka5", null),
                                    new PictureItem(-68F, 430F, "snegurochka6", null),
                                    new PictureItem(71F, 423F, "snegurochka7", null)
                            }),

                    new LevelItem(1, "stars_texture", -1, "list_4", "rakety", new PictureItem[]
                            {
                                    new PictureItem(-360F, 400F, "rakety1", null),
                                    new PictureItem(-180F, 200F, "rakety5", null),
                                    new PictureItem(0F, 350F, "rakety2", null),
                                    new PictureItem(200F, 200F, "rakety3", null),
                                    new PictureItem(400F, 400F, "rakety4", null)
                            }),

                    new LevelItem(1, "back34_full", 0, "list_3", "soberi_podarki", new PictureItem[]
                            {
                                    new PictureItem(-55F, 104F, "picture_10_1", null),
                                    new PictureItem(55F, 243F, "picture_10_2", null),
                                    new PictureItem(-45F, 382F, "picture_10_3", null),
                                    new PictureItem(-5F, 548F, "picture_10_4", null)
                            }),

                    new WordLevelItem("back21_full", 0, "list_12", "dryg", "ДРУГ"),

                    new LevelItem(1, "obezyana_background", 0, "list_520x620", "obezyana", new PictureItem[]
                            {
                                    new PictureItem(-82F, 142F, "obezyana1", null),
                                    new PictureItem(-36F, 334F, "obezyana2", null),
                                    new PictureItem(-53F, 389F, "obezyana3", null),
                                    new PictureItem(-166F, 433F, "obezyana4", null),
                                    new PictureItem(89F, 351F, "obezyana5", null),
                                    new PictureItem(82F, 426F, "obezyana6", null),
                                    new PictureItem(23F, 520F, "obezyana7", null),
                                    new PictureItem(204F, 473F, "obezyana8", null)
                            }),

                    new LevelItem(1, "back26_full", 0, "odezhda_back", "odezhda", new PictureItem[]
                    {
                            new PictureItem(-226F, 384F, "odezhda_part1", "platie"),
                            new PictureItem(-222F, 70F, "odezhda_part2", "shljapa"),
                            new PictureItem(223F, 60F, "odezhda_part3", "beret"),
                            new PictureItem(241F, 338F, "odezhda_part4", "palto"),
                            new PictureItem(262F, 560F, "odezhda_part5", "sapogi")
                    }),

                    new LevelItem(1, "menu_background", -3, "list_4", "zaiki", new PictureItem[]
                    {
                        new PictureItem(-365F, 180F, "picture_11_1", null),
                        new PictureItem(-241F, 440F, "picture_11_2", null),
                        new PictureItem(-14F, 180F, "picture_11_5", null),
                        new PictureItem(98F, 440F, "picture_11_3", null),
                        new PictureItem(255F, 175F, "picture_11_4", null),
                        new PictureItem(410F, 440F, "picture_11_6", null)
                    }),

                    new LevelItem(1, "back7_full", -3, "list_4", "mashinki", new PictureItem[]
                    {
                        new PictureItem(-365F, 150F, "picture_12_1", null),
                        new PictureItem(-340F, 500F, "picture_12_2", null),
                        new PictureItem(-80F, 130F, "picture_12_3", null),
                        new PictureItem(45F, 510F, "picture_12_4", null),
                        new PictureItem(320F, 120F, "picture_12_5", null),
                        new PictureItem(390F, 500F, "picture_12_6", null),
                        new PictureItem(-80F, 285F, "picture_12_7", null),
                    }),

                    new LevelItem(1, "morozhenye_background", -2, "korablik_list", "morogenoe", new PictureItem[]
                            {
                                    new PictureItem(-275F, 174F, "morozhenoe1", null),
                                    new PictureItem(-86F, 178F, "morozhenoe2", null),
                                    new PictureItem(114F, 170F, "morozhenoe3", null),
                                    new PictureItem(291F, 183F, "morozhenoe4", null),
                                    new PictureItem(-277F, 479F, "morozhenoe5", null),
                                    new PictureItem(-77F, 467F, "morozhenoe6", null),
                                    new PictureItem(108F, 471F, "morozhenoe7", null),
                                    new PictureItem(293F, 473F, "morozhenoe8", null)
                            }),

                    new LevelItem(1, "back10_full", 0, "list_4", "cartiny", new PictureItem[]
                            {
                                    new PictureItem(-365F, 160F, "picture_15_1", null),
                                    new PictureItem(-365F, 450F, "picture_15_5", null),
                                    new PictureItem(45F, 180F, "picture_15_2", null),
                                    new PictureItem(45F, 460F, "picture_15_3", null),
                                    new PictureItem(365F, 160F, "picture_15_4", null),
                                    new PictureItem(365F, 450F, "picture_15_6", null)
                            }),

                    new LevelItem(1, "christmas_texture", -2, "list_4", "soberi", new PictureItem[]
                    {
                            new PictureItem(-320F, 415F, "ded_moroz", "ded_moroz"),
                            new PictureItem(-20F, 425F, "snegovik", "snegovik"),
                            new PictureItem(400F, 413F, "snegurochka", "snegurochka"),
                            new PictureItem(220F, 280F, "elochnaya_girlyanda", "girlyanda"),
                            new PictureItem(60F, 103F, "elochnye_igrushki", "elochnye_igrushki"),
                            new PictureItem(-238F, 122F, "svechka", "svechka"),
                            new PictureItem(160F, 519F, "snezhnyi_shap", "snezhnyi_shap")
                    }),

                    new LevelItem("back4_full", "polki", "banki_na_polkah", new PictureItem[]
                    {
                            new PictureItem(-100F, 110F, "banka1", null),
                            new PictureItem(100F, 105F, "banka2", null),
                            new PictureItem(-150F, 315F, "banka3", null),
                            new PictureItem(10F, 315F, "banka4", null),
                            new PictureItem(160F, 315F, "banka5", null),
                            new PictureItem(-100F, 520F, "banka6", null),
                            new PictureItem(100F, 520F, "banka7", null)
                    }),

                    new LevelItem(1, "stars_texture", -1, "list_860x620", "kosmos", new PictureItem[]
                            {
                                    new PictureItem(318F, 477F, "kosmos_kosmonavt", "kosmonavt"),
                                    new PictureItem(102F, 481F, "kosmos_lunohod", "lynoxod"),
                                    new PictureItem(-287F, 460F, "kosmos_luna", "lyna"),
                                    new PictureItem(-268F, 109F, "kosmos_sputnik", "spytnik"),
                                    new PictureItem(-57F, 272F, "kosmos_raketa", "raketa"),
                                    new PictureItem(-249F, 253F, "kosmos_teleskop", "teleskop"),
                                    new PictureItem(223F, 200F, "kosmos_solnce", "solnce")
                            }),

                    new LevelItem(1, "vannaya_komnata_background", 14, "vannaya_komnata_list", "pomogi_rasstavit_veshi_v_vannoi", new PictureItem[]
                            {
                                    new PictureItem(-372F, 266F, "vannaya_komnata_1", "zerkalo"),
                                    new PictureItem(369F, 474F, "vannaya_komnata_2", "korzina_dlya_belya"),
                                    new PictureItem(-258F, 106F, "vannaya_komnata_3", "kyvshin"),
                                    new PictureItem(-155F, 103F, "vannaya_komnata_4", "shampoo"),
                                    new PictureItem(-34F, 88F, "vannaya_komnata_5", "zybnye_chetki"),
                                    new PictureItem(361F, 245F, "vannaya_komnata_6", "polotence"),
                                    new PictureItem(188F, 475F, "vannaya_komnata_7", "stiralnya_mashina")
                            }),

                    new LevelItem(1, "menu_background", -3, "list_4", "kloun", new PictureItem[]
                    {
                        new PictureItem(-112F, 96F, "picture_26_1", null),
                        new PictureItem(-75F, 187F, "picture_26_2", null),
                        new PictureItem(-48F, 274F, "picture_26_3", null),
                        new PictureItem(103F, 214F, "picture_26_4", null),
                        new PictureItem(-155F, 355F, "picture_26_5", null),
                        new PictureItem(0F, 390F, "picture_26_6", null),
                        new PictureItem(-58F, 554F, "picture_26_7", null),
                        new PictureItem(70F, 534F, "picture_26_8", null)
                    }),

                    new LevelItem("back28_full", "list_4", "cifry", new PictureItem[]
                    {
                            new PictureItem(-450F, 160F, "cifra_1", "c1"),
                            new PictureItem(-225F, 160F, "cifra_2", "c2"),
                            new PictureItem(0F, 160F, "cifra_3", "c3"),
                            new PictureItem(225F, 160F, "cifra_4", "c4"),
                            new PictureItem(450F, 160F, "cifra_5", "c5"),
                            new PictureItem(-337F, 450F, "cifra_6", "c6"),
                            new PictureItem(-112F, 450F, "cifra_7", "c7"),
                            new PictureItem(112F, 450F, "cifra_8", "c8"),
                            new PictureItem(337F, 450F, "cifra_9", "c9")
                    }),

                    new LevelItem(1, "back34_full", -1, "zoo_magazin_list", "zoo_magazin", new PictureItem[]
                    {
                            new PictureItem(396F, 157F, "zoo_magazin1", null),
                            new PictureItem(235.5F, 470.5F, "zoo_magazin2", null),
                            new PictureItem(-20F, 159.5F, "zoo_magazin3", null),
                            new PictureItem(-285.5F, 210F, "zoo_magazin4", null),
                            new PictureItem(-146.5F, 530F, "zoo_magazin5", null)
                    }),

                    new LevelItem("back2_full", "list_4", "agody", new PictureItem[]
                    {
                        new PictureItem(-410F, 160F, "picture_7_1", "vishnya"),
                        new PictureItem(-140F, 160F, "picture_7_2", "klubnika"),
                        new PictureItem(170F, 160F, "picture_7_3", "grusha"),
                        new PictureItem(430F, 160F, "picture_7_4", "sliva"),
                        new PictureItem(-410F, 450F, "picture_7_5", "yabloko"),
                        new PictureItem(-130F, 450F, "picture_7_8", "abrikos"),
                        new PictureItem(170F, 450F, "picture_7_7", "arbuz"),
                        new PictureItem(430F, 450F, "picture_7_6", "smorodina")
                    }),

                    new LevelItem(1, "back6_full", -3, "list_4", "matreshki", new PictureItem[]
                            {
                                    new PictureItem(-436F, 523F, "picture_16_1", null),
                                    new PictureItem(-337F, 470F, "picture_16_2", null),
                                    new PictureItem(-170F, 422F, "picture_16_3", null),
                                    new PictureItem(65F, 360F, "picture_16_4", null),
                                    new PictureItem(358F, 310F, "picture_16_5", null)
                            }),

                    new LevelItem(1, "back1_full", -3, "list_4", "figury", new PictureItem[]
                    {
                        new PictureItem(-365F, 160F, "picture_17_1", "kvadrat"),
                        new PictureItem(-365F, 450F, "picture_17_2", "krug"),
                        new PictureItem(45F, 180F, "picture_17_3", "oval"),
                        new PictureItem(45F, 460F, "picture_17_4", "treugolnik"),
                        new PictureItem(365F, 160F, "picture_17_5", "pryamougolnik"),
                        new PictureItem(365F, 450F, "picture_17_6", "romb")
                    }),

                    new LevelItem(1, "mama_nas_kuhne_background", 15, "mama_nas_kuhne_list", "pomogi_mame_rasstavit_na_kyxne", new PictureItem[]
                    {
                            new PictureItem(412F, 197F, "mama_nas_kuhne_1", "terka"),
                            new PictureItem(-87F, 340F, "mama_nas_kuhne_2", "tort"),
                            new PictureItem(91F, 93F, "mama_nas_kuhne_3", "lopatka2"),
                            new PictureItem(142F, 89F, "mama_nas_kuhne_4", "doska"),
                            new PictureItem(201F, 94F, "mama_nas_kuhne_5", "polovnik"),
                            new PictureItem(-271F, 368F, "mama_nas_kuhne_6", "chaynik"),
                            new PictureItem(-198F, 169F, "mama_nas_kuhne_7", "mikrovolnovka"),
                            new PictureItem(-306F, 47F, "mama_nas_kuhne_8", "chaynik"),
                            new PictureItem(88F, 382F, "mama_nas_kuhne_9", "konfety"),
                    }),

                    new LevelItem("back5_full", "list_4", "ovoschi", new PictureItem[]
                    {
                            new PictureItem(-400F, 150F, "picture_18_1", "morkov"),
                            new PictureItem(-134F, 120F, "picture_18_2", "pomidor"),
                            new PictureItem(134F, 150F, "picture_18_3", "redis"),
                            new PictureItem(400F, 150F, "picture_18_4", "goroh"),
                            new PictureItem(-266F, 310F, "picture_18_5", "perec"),
                            new PictureItem(0F, 310F, "picture_18_6", "ogurec"),
                            new PictureItem(267F, 310F, "picture_18_7", "tykva"),
                            new PictureItem(-350F, 500F, "picture_18_9", "kartofel"),
                            new PictureItem(-120F, 470F, "picture_18_10", "baklazhan"),
                            new PictureItem(130F, 470F, "picture_18_11", "chesnok"),
                            new PictureItem(400F, 470F, "picture_18_8", "luk")
                    }),

                    new LevelItem("back4_full", "list_4", "a_ti_znaesh", new PictureItem[]
                    {
                            new PictureItem(-365F, 100F, "dub", "dub"),
                            new PictureItem(-380F, 320F, "ryabina", "ryabina"),
                            new PictureItem(-380F, 520F, "sosna", "sosna"),
                            new PictureItem(-120F, 120F, "bereza", "bereza"),
                            new PictureItem(-70F, 285F, "el", "el"),
                            new PictureItem(0F, 483F, "klen", "klen"),
                            new PictureItem(380F, 115F, "olha", "olxa"),
                            new PictureItem(350F, 430F, "lipa", "lipa"),
                            new PictureItem(160F, 190F, "iva", "iva")
                    }),

                    new LevelItem(1, "back33_full", 9, "list_4", "domashnie_zhivotnye", new PictureItem[]
                            {
                                    new PictureItem(-430F, 150F, "picture_19_6", "kurica"),
                                    new PictureItem(-140F, 150F, "picture_19_2", "korova"),
                                    new PictureItem(160F, 150F, "picture_19_3", "ovca"),
                                    new PictureItem(430F, 150F, "picture_19_4", "svanya"),
                                    new PictureItem(-430F, 450F, "picture_19_5", "osel"),
                                    new PictureItem(-140F, 450F, "picture_19_1", "loshad"),
                                    new PictureItem(160F, 450F, "picture_19_7", "byk"),
                                    new PictureItem(430F, 450F, "picture_19_8", "utka")
                            }),

                    new LevelItem(1, "back32_full", 0, "list_4", "dikie_zhivotnye", new PictureItem[]
                            {
                                    new PictureItem(-365F, 160F, "medved", "medved"),
                                    new PictureItem(-365F, 450F, "lisa", "lisa"),
                                    new PictureItem(0F, 180F, "belka2", "belka"),
                                    new PictureItem(0F, 460F, "zayats1", "zayac"),
                                    new PictureItem(365F, 160F, "ezh", "ezh"),
                                    new PictureItem(350F, 420F, "olen", "olen")
                            }),

                    new LevelItem(1, "back24_full", 11, "list_10", "zvezdochki", new PictureItem[]
                            {
                                    new PictureItem(-10F, 230F, "picture_23_1", null),
                                    new PictureItem(395F, 375F, "picture_23_2", null),
                                    new PictureItem(-380F, 180F, "picture_23_3", null),
                                    new PictureItem(290F, 145F, "picture_23_4", null),
                                    new PictureItem(160F, 507F, "picture_23_5", null),
                                    new PictureItem(-345F, 460F, "picture_23_6", null)
                            }),

                    new LevelItem(1, "back5_full", -3, "list_4", "mashinki2", new PictureItem[]
                            {
                                    new PictureItem(-340F, 180F, "picture_24_1", "autobus"),
                                    new PictureItem(-200F, 420F, "picture_24_2", "vertolet"),
                                    new PictureItem(0F, 180F, "picture_24_3", "mashina"),
                                    new PictureItem(180F, 420F, "picture_24_4", "poezd"),
                                    new PictureItem(340F, 180F, "picture_24_5", "samoletik")
                            }),

                    new LevelItem("back13_full", "list_4", "cvety", new PictureItem[]
                            {
                                    new PictureItem(-410F, 400F, "picture_25_2", "mak"),
                                    new PictureItem(-215F, 400F, "picture_25_1", "kolokolchik"),
                                    new PictureItem(-10F, 400F, "picture_25_3", "vasilek"),
                                    new PictureItem(200F, 400F, "picture_25_4", "oduvanchik"),
                                    new PictureItem(410F, 400F, "picture_25_5", "romashka")
                            }),

                    new LevelItem("back1_full", "handwashing_list", "pomogi_mame_povesit_belie", new PictureItem[]
                            {
                                    new PictureItem(-211F, 143F, "handwashing1", null),
                                    new PictureItem(0F, 191F, "handwashing2", null),
                                    new PictureItem(206F, 136F, "handwashing3", null),
                                    new PictureItem(-193F, 441F, "handwashing4", null),
                                    new PictureItem(2F, 475F, "handwashing5", null),
                                    new PictureItem(197F, 462F, "handwashing6", null)
                            }),

                    new LevelItem("savana", "list_4", "kto_givet_v_garkix_stranax", new PictureItem[]
                            {
                                    new PictureItem(359F, 141F, "exotic1", "lev2"),
                                    new PictureItem(58F, 154F, "exotic2", "verblyd"),
                                    new PictureItem(-219F, 162F, "exotic3", "kengyry"),
                                    new PictureItem(-386F, 380F, "exotic4", "giraf2"),
                                    new PictureItem(-59F, 455F, "exotic5", "begemot2"),
                                    new PictureItem(340F, 441F, "exotic6", "slon")
                            }),

                    new LevelItem(1, "bamboo_list", 0, "list_600x620", "panda", new PictureItem[]
                            {
                                    new PictureItem(-82F, 64F, "panda1", null),
                                    new PictureItem(148F, 58F, "panda2", null),
                                    new PictureItem(30F, 143F, "panda3", null),
                                    new PictureItem(-157F, 307F, "panda4", null),
                                    new PictureItem(19F, 375F, "panda5", null),
                                    new PictureItem(190F, 371F, "panda6", null),
                                    new PictureItem(-178F, 428F, "panda7", null),
                                    new PictureItem(66F, 511F, "panda8", null)
                            }),

                    new LevelItem(3, "raduga_background", 2, "raduga_list", "davai_vmeste_soberem_radygy", new PictureItem[]
                            {
                                    new PictureItem(0.0F, 72.5F,   "raduga_krasnyj", "krasnyi", R.drawable.kraska_krasnaya),
                                    new PictureItem(0.0F, 120.5F,  "raduga_oranzhevyj", "oranzhevyi", R.drawable.kraska_oranzhevaya),
                                    new PictureItem(0.0F, 165F,    "raduga_zheltyj", "zheltyi", R.drawable.kraska_zheltaya),
                                    new PictureItem(0.0F, 210F,    "raduga_zelenyj", "zelenyi", R.drawable.kraska_zelenaya),
                                    new PictureItem(0.0F, 256.5F,  "raduga_goluboj", "goluboi", R.drawable.kraska_golubaya),
                                    new PictureItem(0.0F, 304F,    "raduga_sinij", "sinii", R.drawable.kraska_sinyaya),
                                    new PictureItem(0.0F, 354.5F,  "raduga_fioletovyj", "fioletovyi", R.drawable.kraska_malinovaya)
                            }),

                    new LevelItem("menu_background", "list_4", "mama_i_malysh", new PictureItem[]
                            {
                                    new PictureItem(-450F, 160F, "sobaka2", "sobaka"),
                                    new PictureItem(-274F, 200F, "cenok3", "cenok"),
                                    new PictureItem(-100F, 160F, "koshka", "koshka"),
                                    new PictureItem(50F, 200F, "kotenok", "kotenok"),
                                    new PictureItem(250F, 160F, "utka", "utka2"),
                                    new PictureItem(450F, 210F, "utenok", "utenok"),
                                    new PictureItem(-450F, 470F, "kurica2", "kurica3"),
                                    new PictureItem(-260F, 510F, "cyplenok", "cyplenok"),
                                    new PictureItem(90F, 500F, "svinja4", "svanya"),
                                    new PictureItem(410F, 520F, "porosenok", "porosenok")
                            }),

                    new LevelItem(1, "back25_full", 6, "list_4", "sdelaem_risunok", new PictureItem[]
                            {
                                    new PictureItem(-280F, 470F, "malchik", "malchik"),
                                    new PictureItem(-420F, 470F, "devochka", "devochka"),
                                    new PictureItem(50F, 350F, "dom", "dom"),
                                    new PictureItem(-310F, 100F, "oblako", "oblako"),
                                    new PictureItem(350F, 150F, "solnyshko", "solnyshko"),
                                    new PictureItem(380F, 490F, "zabor", "zabor"),
                                    new PictureItem(-350F, 265F, "bozhja_korovka", "bozhja_korovka")
                            }),

                    new LevelItem("back31_full", "list_4", "mebel_v_komnate", new PictureItem[]
                            {
                                    new PictureItem(-370F, 180F, "zerkalo", "zerkalo"),
                                    new PictureItem(-305F, 450F, "divan", "divan"),
                                    new PictureItem(-135F, 180F, "televizor", "televizor"),
                                    new PictureItem(50F, 450F, "krovat", "krovat"),
                                    new PictureItem(135F, 180F, "stol", "stol"),
                                    new PictureItem(380F, 450F, "kreslo", "kreslo"),
                                    new PictureItem(380F, 180F, "shkaf", "shkaf")
                            }),

                    new LevelItem(1, "back6_full", -3, "list_4", "razlozhi_odezhdu", new PictureItem[]
                            {
                                    new PictureItem(-380F, 150F, "futbolka", "futbolka"),
                                    new PictureItem(-110F, 170F, "kolgoty", "kolgoty"),
                                    new PictureItem(170F, 150F, "kurtka", "kurtka"),
                                    new PictureItem(430F, 150F, "nosok", "nosok"),
                                    new PictureItem(-380F, 470F, "sapog", "sapog"),
                                    new PictureItem(-110F, 480F, "shapka", "shapka"),
                                    new PictureItem(170F, 470F, "sharf", "sharf"),
                                    new PictureItem(410F, 440F, "shtany", "shtany")
                            }),

                    new LevelItem("back2_full", "list_4", "profeccii", new PictureItem[]
                            {
                                    new PictureItem(-380F, 160F, "shveya", "shveya"),
                                    new PictureItem(-110F, 160F, "stolyar", "stolyar"),
                                    new PictureItem(160F, 150F, "moryak", "moryak"),
                                    new PictureItem(410F, 160F, "provadec", "prodavec"),
                                    new PictureItem(-380F, 460F, "vrach", "vrach"),
                                    new PictureItem(-170F, 450F, "povar", "povar"),
                                    new PictureItem(20F, 450F, "milicioner", "milicioner"),
                                    new PictureItem(220F, 450F, "pochtalon", "pochtalon"),
                                    new PictureItem(430F, 450F, "doyarka", "doyarka")
                            }),

                    new LevelItem(1, "back18_full", -4, "list_4", "ryby", new PictureItem[]
                            {
                                    new PictureItem(-400F, 100F, "kambala", "kambala"),
                                    new PictureItem(-280F, 240F, "karas", "karas"),
                                    new PictureItem(-60F, 100F, "karp", "karp"),
                                    new PictureItem(50F, 240F, "ryba_mech", "ryba_mech"),
                                    new PictureItem(300F, 100F, "som", "som"),
                                    new PictureItem(400F, 220F, "okun", "okun"),
                                    new PictureItem(-420F, 420F, "skat", "skat"),
                                    new PictureItem(-210F, 540F, "schuka", "schuka"),
                                    new PictureItem(110F, 420F, "reef_shark", "reef_shark"),
                                    new PictureItem(450F, 460F, "morskoi_konek", "morskoi_konek")
                            }),

                    new LevelItem(1, "back23_full", -4, "list_4", "morskie_zhivotnye", new PictureItem[]
                            {
                                    new PictureItem(-420F, 160F, "dolphin", "delphin"),
                                    new PictureItem(-190F, 150F, "kit", "kit"),
                                    new PictureItem(-130F, 280F, "kasatka", "kasatka"),
                                    new PictureItem(80F, 140F, "korall", "korall"),
                                    new PictureItem(350F, 130F, "krab", "crab"),
                                    new PictureItem(190F, 320F, "krevetka", "krevetka"),
                                    new PictureItem(-450F, 470F, "meduza", "meduza"),
                                    new PictureItem(-210F, 480F, "morskaya_cherepaha", "cherepaha"),
                                    new PictureItem(90F, 500F, "osminog", "osminog"),
                                    new PictureItem(400F, 500F, "rak", "rak")
                            }),

                    new LevelItem("back34_full", "list_4", "ekzot_frukty", new PictureItem[]
                            {
                                    new PictureItem(-420F, 180F, "ananas", "ananas"),
                                    new PictureItem(-340F, 470F, "banany", "banan"),
                                    new PictureItem(110F, 140F, "lime", "lime"),
                                    new PictureItem(45F, 410F, "limon", "limon"),
                                    new PictureItem(365F, 150F, "mango", "mango"),
                                    new PictureItem(365F, 470F, "persik", "persik"),
                                    new PictureItem(-160F, 160F, "vinograd", "vinograd")
                            }),

                    new LevelItem("back6_full", "list_4", "posuda", new PictureItem[]
                            {
                                    new PictureItem(-350F, 140F, "chainik", "chainik"),
                                    new PictureItem(0F, 140F, "chashka", "chashka"),
                                    new PictureItem(350F, 140F, "kastrula", "kastrulja"),
                                    new PictureItem(-337F, 450F, "skovorodka", "skovoroda"),
                                    new PictureItem(0F, 450F, "tarelka", "tarelka"),
                                    new PictureItem(350F, 450F, "kuvshin", "kuvshyn")
                            }),

                    new LevelItem("back5_full", "list_12", "sladosti", new PictureItem[]
                            {
                                    new PictureItem(-420F, 140F, "ekler", "ekler"),
                                    new PictureItem(-190F, 280F, "kolechko", "kolechko"),
                                    new PictureItem(-30F, 100F, "konfety", "konfety"),
                                    new PictureItem(250F, 130F, "korzinka", "korzinochka"),
                                    new PictureItem(70F, 400F, "ledenec", "ledenec"),
                                    new PictureItem(480F, 140F, "morozhenoe", "morozhenoe"),
                                    new PictureItem(-120F, 520F, "pechenie", "pechenie"),
                                    new PictureItem(-420F, 480F, "shokolad", "shokolad"),
                                    new PictureItem(350F, 430F, "tort", "tort")
                            }),

                    new LevelItem("back6_full", "list_12", "soberem_igrushki", new PictureItem[]
                            {
                                    new PictureItem(-420F, 140F, "grabli", "grabli"),
                                    new PictureItem(-244F, 440F, "kukla", "kukla"),
                                    new PictureItem(-260F, 140F, "lopatka", "lopatka"),
                                    new PictureItem(30F, 100F, "mashinka", "mashinka"),
                                    new PictureItem(280F, 160F, "matryoshka", "matreshka"),
                                    new PictureItem(470F, 140F, "mjachik", "mjachik"),
                                    new PictureItem(-420F, 440F, "piramidka2", "piramidka"),
                                    new PictureItem(0F, 300F, "pogremushka", "pogremushka"),
                                    new PictureItem(430F, 450F, "ula", "ula"),
                                    new PictureItem(150F, 470F, "vederko", "vederko")
                            }),

                    new LevelItem("back6_full", "list_4", "muz_instrumenty", new PictureItem[]
                            {
                                    new PictureItem(-420F, 140F, "skripka", "skripka"),
                                    new PictureItem(370F, 450F, "baraban", "baraban"),
                                    new PictureItem(100F, 280F, "muz_treugolnik", "mus_treugolnik"),
                                    new PictureItem(45F, 120F, "fleita2", "fleita"),
                                    new PictureItem(365F, 150F, "garmon", "garmon"),
                                    new PictureItem(-350F, 430F, "gitara", "gitara"),
                                    new PictureItem(-100F, 120F, "balalaika", "balalaika"),
                                    new PictureItem(-80F, 500F, "truba", "truba")
                            }),

                    new LevelItem(1, "begemot_background", 0, "list_860x620", "begemot", new PictureItem[]
                                    {
                                        new PictureItem(200F, 89F, "begemot1", null),
                                        new PictureItem(199F, 281F, "begemot2", null),
                                        new PictureItem(-86F, 278F, "begemot3", null),
                                        new PictureItem(-164F, 382F, "begemot4", null),
                                        new PictureItem(-332F, 275F, "begemot5", null),
                                        new PictureItem(-44F, 500F, "begemot6", null),
                                        new PictureItem(61F, 506F, "begemot7", null),
                                        new PictureItem(226F, 432F, "begemot8", null),
                                        new PictureItem(329F, 502F, "begemot9", null),
                                    }),

                    new LevelItem("back21_full", "list_4", "bukvy", new PictureItem[]
                            {
                                    new PictureItem(-450F, 125F, 'А', 3),
                                    new PictureItem(-150F, 125F, 'Б', 3),
                                    new PictureItem(150F, 125F, 'В', 3),
                                    new PictureItem(450F, 125F, 'Г', 3),
                                    new PictureItem(-310F, 307F, 'Д', 3),
                                    new PictureItem(0F, 310F, 'Е', 3),
                                    new PictureItem(300F, 310F, 'Ё', 3),
                                    new PictureItem(-450F, 517F, 'Ж', 3),
                                    new PictureItem(-150F, 517F, 'З', 3),
                                    new PictureItem(150F, 495F, 'И', 3),
                                    new PictureItem(450F, 495F, 'Й', 3)
                            }),

                    new LevelItem(1, "back20_full", 18, "list_4", "bukvy", new PictureItem[]
                            {
                                    new PictureItem(-450F, 110F, 'К', 3),
                                    new PictureItem(-150F, 110F, 'Л', 3),
                                    new PictureItem(150F, 110F, 'М', 3),
                                    new PictureItem(440F, 110F, 'Н', 3),
                                    new PictureItem(-300F, 310F, 'О', 3),
                                    new PictureItem(-14F, 310F, 'П', 3),
                                    new PictureItem(300F, 310F, 'Р', 3),
                                    new PictureItem(-450F, 512F, 'С', 3),
                                    new PictureItem(-150F, 512F, 'Т', 3),
                                    new PictureItem(150F, 505F, 'У', 3),
                                    new PictureItem(425F, 505F, 'Ф', 3)
                            }),

                    new LevelItem(1, "back17_full", 5, "list_4", "bukvy", new PictureItem[]
                            {
                                    new PictureItem(-450F, 110F, 'Х', 3),
                                    new PictureItem(-150F, 110F, 'Ц', 3),
                                    new PictureItem(150F, 110F, 'Ч', 3),
                                    new PictureItem(430F, 110F, 'Ш', 3),
                                    new PictureItem(-300F, 310F, 'Щ', 3),
                                    new PictureItem(0F, 310F, 'Ъ', 3),
                                    new PictureItem(300F, 310F, 'Ы', 3),
                                    new PictureItem(-450F, 512F, 'Ь', 3),
                                    new PictureItem(-150F, 512F, 'Э', 3),
                                    new PictureItem(150F, 512F, 'Ю', 3),
                                    new PictureItem(450F, 512F, 'Я', 3)
                            }),

                    new LevelItem("back6_full", "list_4", "mishki", new PictureItem[]
                            {
                                    new PictureItem(-450F, 120F, "mishka1", null),
                                    new PictureItem(-150F, 110F, "mishka2", null),
                                    new PictureItem(170F, 100F, "mishka3", null),
                                    new PictureItem(420F, 165F, "mishka4", null),
                                    new PictureItem(-260F, 310F, "mishka5", null),
                                    new PictureItem(-50F, 330F, "mishka6", null),
                                    new PictureItem(230F, 290F, "mishka11", null),
                                    new PictureItem(-450F, 460F, "mishka7", null),
                                    new PictureItem(-150F, 530F, "mishka9", null),
                                    new PictureItem(150F, 505F, "mishka8", null),
                                    new PictureItem(390F, 460F, "mishka10", null)
                            }),

                    new LevelItem("back34_full", "list_4", "pirozhnye", new PictureItem[]
                            {
                                    new PictureItem(-290F, 160F, "pirozhnoe1", null),
                                    new PictureItem(-290F, 470F, "pirozhnoe2", null),
                                    new PictureItem(30F, 160F, "pirozhnoe3", null),
                                    new PictureItem(30F, 470F, "pirozhnoe4", null),
                                    new PictureItem(350F, 160F, "pirozhnoe5", null),
                                    new PictureItem(350F, 470F, "pirozhnoe6", null)
                            }),

                    new WordLevelItem("back20_full", 0, "list_12", "babyshka", "БАБУШКА"),

                    new LevelItem(1, "back4_full", -3, "list_4", "etiketki", new PictureItem[]
                            {
                                    new PictureItem(-30F, 350F, "price1", null),
                                    new PictureItem(330F, 310F, "price3", null),
                                    new PictureItem(-150F, 150F, "price2", null),
                                    new PictureItem(210F, 180F, "price9", null),
                                    new PictureItem(-260F, 310F, "price5", null),
                                    new PictureItem(460F, 310F, "price6", null),
                                    new PictureItem(-400F, 310F, "price7", null),
                                    new PictureItem(90F, 310F, "price8", null),
                                    new PictureItem(-150F, 450F, "price4", null),
                                    new PictureItem(210F, 490F, "price10", null)
                            }),

                    new LevelItem(1, "back8_full", -3, "list_4", "instrumenty", new PictureItem[]
                            {
                                    new PictureItem(40F, 260F, "drel", "drel"),
                                    new PictureItem(-360F, 230F, "molotok", "molotok"),
                                    new PictureItem(290F, 220F, "napilnik", "napilnik"),
                                    new PictureItem(420F, 210F, "pasanizhy", "pasanizhy"),
                                    new PictureItem(-220F, 290F, "nozhnicy", "nozhnicy"),
                                    new PictureItem(-50F, 240F, "ruletka", "ruletka"),
                                    new PictureItem(-460F, 270F, "razvodnoi_kluch", "razvodnoi_kluch"),
                                    new PictureItem(420F, 410F, "otvertka", "otvertka"),
                                    new PictureItem(-220F, 540F, "shtangelcirkul", "shtangelcirkul"),
                                    new PictureItem(180F, 550F, "pila", "pila")
                            }),

                    new LevelItem(1, "back35_full", -2, "list_4", "naidi_snezhinki", new PictureItem[]
                            {
                                    new PictureItem(-410F, 218F, "snezhinka8", null),
                                    new PictureItem(-120F, 160F, "snezhinka1", null),
                                    new PictureItem(170F, 120F, "snezhinka5", null),
                                    new PictureItem(430F, 115F, "snezhinka6", null),
                                    new PictureItem(70F, 315F, "snezhinka9", null),
                                    new PictureItem(400F, 360F, "snezhinka4", null),
                                    new PictureItem(-380F, 500F, "snezhinka3", null),
                                    new PictureItem(-130F, 464F, "snezhinka7", null),
                                    new PictureItem(160F, 500F, "snezhinka2", null)
                            }),

                    new LevelItem(1, "back34_full", -1, "prihozhaya_list", "prihozhaya", new PictureItem[]
                            {
                                    new PictureItem(-283.5F, 62.5F, "prihozhaya1", null),
                                    new PictureItem(-101.5F, 62F, "prihozhaya2", null),
                                    new PictureItem(264.5F, 311.5F, "prihozhaya3", null),
                                    new PictureItem(72.5F, 268.5F, "prihozhaya4", null),
                                    new PictureItem(115F, 416.5F, "prihozhaya5", null),
                                    new PictureItem(-278F, 401.5F, "prihozhaya6", null),
                                    new PictureItem(-277F, 266F, "prihozhaya7", null),
                                    new PictureItem(-45.5F, 418.5F, "prihozhaya8", null),
                                    new PictureItem(-113.5F, 295F, "prihozhaya9", null),
                                    new PictureItem(268F, 70.5F, "prihozhaya10", null),
                                    new PictureItem(80.5F, 68F, "prihozhaya11", null)
                            }),

                    new LevelItem(1, "smeshariki", 10, "list_4", "smeshariki", new PictureItem[]
                            {
                                    new PictureItem(-400F, 176F, "krosh", "krosh"),
                                    new PictureItem(-200F, 214F, "karkarych", "karkarych"),
                                    new PictureItem(0F, 283F, "pin", "pin"),
                                    new PictureItem(200F, 173F, "njusha", "nusha"),
                                    new PictureItem(200F, 352F, "bibi", "bibi"),
                                    new PictureItem(400F, 252F, "losjash", "losjash"),
                                    new PictureItem(-390F, 455F, "ezhik", "ezhik"),
                                    new PictureItem(-150F, 490F, "sovunia", "sovunia"),
                                    new PictureItem(100F, 500F, "kopatych", "kopatych"),
                                    new PictureItem(400F, 500F, "barash", "barash")
                            }),

                    new WordLevelItem("back26_full", 0, "list_12", "dedyshka", "ДЕДУШКА"),

                    new LevelItem(1, "olympic_rings", 18, "list_4", "kakim_sportom_zanimautsa", new PictureItem[]
                            {
                                    new PictureItem(-365F, 150F, "football", "fooball"),
                                    new PictureItem(-220F, 460F, "basketball", "basketball"),
                                    new PictureItem(-60F, 150F, "box", "box"),
                                    new PictureItem(100F, 490F, "plavanie", "plavanje"),
                                    new PictureItem(265F, 150F, "hockey", "hockey"),
                                    new PictureItem(400F, 460F, "lyzhi", "lyzhi")
                            }),

                    new LevelItem(1, "back15_full", -2, "list_2", "ukras_elochku", new PictureItem[]
                            {
                                    new PictureItem(100F, 300F, "picture_2_1", null),
                                    new PictureItem(-100F, 240F, "picture_2_2", null),
                                    new PictureItem(-20F, 400F, "picture_2_3", null),
                                    new PictureItem(10F, 145F, "picture_2_4", null),
                                    new PictureItem(120F, 470F, "picture_2_5", null),
                                    new PictureItem(-150F, 490F, "picture_2_6", null),
                                    new PictureItem(300F, 475F, "picture_2_7", null)
                            }),

                    new LevelItem(1, "zima_luna", 3, "list_13", "slozhi_snegovika", new PictureItem[]
                    {
                            new PictureItem(-37F, 82F,  "picture_3_1", null),
                            new PictureItem(-23F, 180F, "picture_3_2", null),
                            new PictureItem(-19F, 362F, "picture_3_3", null),
                            new PictureItem(197F, 254F, "picture_3_4", null),
                            new PictureItem(-209F, 326F, "picture_3_5", null),
                            new PictureItem(-1F, 350F, "picture_3_6", null),
                            new PictureItem(-1F, 470F, "picture_3_7", null),
                            new PictureItem(-157F, 562F, "picture_3_8", null),
                            new PictureItem(123F, 554F, "picture_3_9", null),
                    }),

                    new LevelItem(1, "fixiki_background", 19, "children_list", "fixiki_kak_zovyt", new PictureItem[]
                    {
                            new PictureItem(-375F, 162F, "fixiki_igrek", "fixiki_igrek"),
                            new PictureItem(-230F, 168F, "fixiki_fire", "fixiki_fier"),
                            new PictureItem(3F, 230F, "fixiki_nolik", "fixiki_nolik"),
                            new PictureItem(170F, 185F, "fixiki_simka", "fixiki_simka"),
                            new PictureItem(380F, 170F, "fixiki_shpulya", "fixiki_shpulya"),
                            new PictureItem(-315F, 467F, "fixiki_papus", "fixiki_papus"),
                            new PictureItem(-90F, 460F, "fixiki_masya", "fixiki_masya"),
                            new PictureItem(102F, 456F, "fixiki_verta", "fixiki_verta"),
                            new PictureItem(340F, 462F, "fixiki_dedus", "fixiki_dedus")
                    }),

                    new LevelItem(1, "barboskiny_background", 7, "children_list", "nazovi_barboskinyh", new PictureItem[]
                    {
                            new PictureItem(-425F, 381F, "barboskiny1", "dryzgok"),
                            new PictureItem(-267F, 370F, "barboskiny5", "dedushka"),
                            new PictureItem(-157F, 420F, "barboskiny3", "malish"),
                            new PictureItem(-18F, 400F, "barboskiny_liza", "liza"),
                            new PictureItem(78F, 388F, "barboskiny_papa", "papa_2"),
                            new PictureItem(192F, 386F, "barboskiny_mama", "mama_2"),
                            new PictureItem(317F, 388F, "barboskiny4", "roza"),
                            new PictureItem(450F, 404F, "barboskiny2", "gena")
                    }),

                    new LevelItem(1, "korablik_background", 17, "list_4", "korablik", new PictureItem[]
                    {
                            new PictureItem(117F, 517F, "korablik1", "korma"),
                            new PictureItem(97F, 293F, "korablik2", "machta"),
                            new PictureItem(241F, 502F, "korablik3", "spasatelnyi_kryg"),
                            new PictureItem(220F, 283F, "korablik4", "parus"),
                            new PictureItem(-21F, 320F, "korablik5", "parus"),
                            new PictureItem(45F, 59F, "korablik6", "flag")
                    }),

                    new LevelItem("children_background", "children_list", "otkuda_eti_deti", new PictureItem[]
                    {
                            new PictureItem(-338.0F, 140F,  "child_australia", "child_australia"),
                            new PictureItem(-113.0F, 140F, "child_canada", "child_canada"),
                            new PictureItem(108.0F, 140F, "child_china", "child_china"),
                            new PictureItem(338.0F, 140F, "child_france", "child_france"),
                            new PictureItem(-450.0F, 310F, "child_greenland", "child_greenland"),
                            new PictureItem(-225.0F, 310F, "child_hawaii", "child_hawaii"),
                            new PictureItem(-10.0F, 310F, "child_mexico", "child_mexico"),
                            new PictureItem(225.0F, 310F, "child_japan", "child_japan"),
                            new PictureItem(450.0F, 310F, "child_kenia", "child_keniya"),
                            new PictureItem(-338.0F, 480F, "child_indie", "child_india"),
                            new PictureItem(-113.0F, 480F, "child_peru", "child_peru"),
                            new PictureItem(113.0F, 480F, "child_russia", "child_russia"),
                            new PictureItem(338.0F, 480F, "child_usa", "child_usa")
                    }),

                    new LevelItem(1, "bottles_background", 0, "bottles_list", "bytilka", new PictureItem[]
                    {
                            new PictureItem(-425F, 443F, "bottle1", null),
                            new PictureItem(-320F, 246F, "bottle2", null),
                            new PictureItem(-250F, 489F, "bottle3", null),
                            new PictureItem(-130F, 323F, "bottle4", null),
                            new PictureItem(-13F, 478F, "bottle5", null),
                            new PictureItem(62F, 280F, "bottle6", null),
                            new PictureItem(156F, 474F, "bottle7", null),
                            new PictureItem(256F, 242F, "bottle8", null),
                            new PictureItem(354F, 496F, "bottle9", null),
                            new PictureItem(434F, 288F, "bottle10", null),
                    }),

                    new LevelItem(1, "luntik_background", 0, "list_4", "vspomni_geroe_vmyltfilma", new PictureItem[]
                    {
                            new PictureItem(-425F, 140F, "pchelenok", "pchelenok"),
                            new PictureItem(-250F, 180F, "general_sher", "general_sher"),
                            new PictureItem(-50F, 140F, "mila", "mila"),
                            new PictureItem(180F, 160F, "kapa", "kapa"),
                            new PictureItem(415F, 170F, "pauk_shnuk", "pauk_shnuk"),
                            new PictureItem(-380F, 420F, "tetya_motya", "tetya_motya"),
                            new PictureItem(-230F, 510F, "kornei_ivanovich", "kornei_ivanovich"),
                            new PictureItem(-100F, 400F, "kuzya", "kuzya"),
                            new PictureItem(70F, 460F, "luntik", "luntik"),
                            new PictureItem(240F, 450F, "piyavka", "piyavka"),
                            new PictureItem(390F, 460F, "gusenicy", "gusenicy")
                    }),

                    new LevelItem("back2_full", "platie0", "platiya", new PictureItem[]
                    {
                            new PictureItem(-398F, 185F, "platie12", null),
                            new PictureItem(-227F, 150F, "platie9", null),
                            new PictureItem(-50F, 187F, "platie11", null),
                            new PictureItem(258F, 192F, "platie10", null),
                            new PictureItem(440F, 188F, "platie6", null),
                            new PictureItem(117F, 328F, "platie8", null),
                            new PictureItem(-425F, 490F, "platie7", null),
                            new PictureItem(-222F, 478F, "platie3", null),
                            new PictureItem(-56F, 478F, "platie5", null),
                            new PictureItem(264F, 494F, "platie4", null),
                            new PictureItem(440F, 490F, "platie2", null)
                    }),
                    new LevelItem(1, "savana", 0, "list_600x620", "lev", new PictureItem[]
                    {
                            new PictureItem(-38F, 99F, "lev1", null),
                            new PictureItem(-40F, 269F, "lev2", null),
                            new PictureItem(-204F, 276F, "lev3", null),
                            new PictureItem(121F, 291F, "lev4", null),
                            new PictureItem(-60F, 426F, "lev5", null),
                            new PictureItem(-184F, 521F, "lev6", null),
                            new PictureItem(-61F, 516F, "lev7", null),
                            new PictureItem(62F, 539F, "lev8", null),
                            new PictureItem(162F, 431F, "lev9", null),
                            new PictureItem(256F, 319F, "lev10", null)
                    }),
                    new LevelItem(1, "ocean_background", -4, "ocean_list", "rasstav_korabliki", new PictureItem[]
                    {
                            new PictureItem(115F, 400F, "boat1", null),
                            new PictureItem(-368F, 130F, "boat2", null),
                            new PictureItem(-85F, 244F, "boat3", null),
                            new PictureItem(373F, 472F, "boat4", null),
                            new PictureItem(164F, 141F, "boat5", null),
                            new PictureItem(-392F, 377F, "boat6", null),
                            new PictureItem(-175F, 501F, "boat7", null),
                            new PictureItem(383F, 265F, "boat8", null)
                    }),

                    new LevelItem("trava_background", "list_4", "nazvania_ptihc", new PictureItem[]
                    {
                            new PictureItem(-326F, 441F, "pticy1", "pavlin"),
                            new PictureItem(444F, 473F, "pticy2", "popygai"),
                            new PictureItem(238F, 471F, "pticy3", "ydot"),
                            new PictureItem(367F, 178F, "pticy4", "lebed"),
                            new PictureItem(22F, 493F, "pticy5", "sinichka"),
                            new PictureItem(-168F, 159F, "pticy6", "indyk"),
                            new PictureItem(119F, 203F, "pticy7", "starays"),
                            new PictureItem(-433F, 134F, "pticy8", "petyx"),
                    }),

                    new LevelItem(3, "back21_full", -3, "karandashi_list", "kakoi_cvet_y_karandasha", new PictureItem[]
                    {
                            new PictureItem(-496F, 152F, "karandash_goluboi", "goluboi", R.drawable.kraska_golubaya),
                            new PictureItem(-500F, 354F, "karandash_seryj", "seryi", R.drawable.kraska_seraya),
                            new PictureItem(-297F, 152F, "karandash_krasnyj", "krasnyi", R.drawable.kraska_krasnaya),
                            new PictureItem(-307F, 354F, "karandash_chernyj", "chernyi", R.drawable.kraska_chernaya),
                            new PictureItem(-97F, 152F, "karandash_oranzhevyj", "oranzhevyi", R.drawable.kraska_oranzhevaya),
                            new PictureItem(-109F, 354F, "karandash_belyj", "belyi", R.drawable.kraska_belaya),
                            new PictureItem(102F, 152F, "karandash_korichnevyj", "korichnevyi", R.drawable.kraska_korichnevaya),
                            new PictureItem(90F, 354F, "karandash_malinovyj", "malinovyi", R.drawable.kraska_malinovaya),
                            new PictureItem(301F, 152F, "karandash_zelenyj", "zelenyi", R.drawable.kraska_zelenaya),
                            new PictureItem(290F, 354F, "karandash_sinij", "sinii", R.drawable.kraska_sinyaya),
                            new PictureItem(499F, 152F, "karandash_salatovyj", "salatoavyi", R.drawable.kraska_salatovaya),
                            new PictureItem(488F, 354F, "karandash_zheltyj", "zheltyi", R.drawable.kraska_zheltaya),
                    }),
            };
	/**
	 * Scale from 620-unit design coordinates to pixels, chosen by StartLevel as the smaller of the
	 * height fit and the width fit. bmp_factor is set to the same value, and showStarsRunnable
	 * uses this field to size its stars.
	 */
	float screen_factor = 1;

    /**
     * Clip names passed to soundFromObb, which resolves each one as a raw resource or as
     * sounds/<name>.mp3 in the expansion file.
     */
    String[] GoodBoy = {"molodec", "otlichno","velikolepno", "ya_toboj_gorzhus", "prevoshodno", "blestjasche", "chudesno"};
    
    /**
     * Created by StageComplete from the prev, refresh and next drawables. On screen 2, a touch on
     * them calls PrevLevel, StartLevel or NextLevel respectively.
     */
    ImageView GameButtonMoon = null;
    ImageView GameButtonFlower = null;
    ImageView GameButtonSunshine = null;
    
    ImageView GameButtonMoonWhite = null;
    ImageView GameButtonSunshineWhite = null;
	
    ImageView SettingsButton = null;
    
    /**
     * True while StartLevel's posted runnable rebuilds the level. StartLevel and every
     * CreateLevelType method set it back to false when they finish.
     */
    boolean isStartingLevel = true;
    int sleepTimes = 1000;
    /**
     * Background thread running showStarsRunnable. ClearLevel interrupts it and drops the
     * reference before the next level is built.
     */
    Thread showStarsThread = null;
    ImageView selectLevelsBackground = null;
    ImageView selectLevelsMask = null;
    ImageView babochkaImageView = null;
    ImageView shtoraImageView = null;
    
    /**
     * Needs a GameActivity as context: it is cast to Owner, which setMemoryInfo and every later
     * layout call rely on. Any exception in this body, including a failed cast, is caught and
     * ignored.
     */
    public GameView(Context context, AttributeSet attrs) {
    	super(context, attrs);
		mGameView = this;
    	
    	try {
	    	// Reseeds the shared generator with the clock so that shuffles and animation paths
	    	// differ between runs.
	    	mRnd.setSeed(System.currentTimeMillis());
	    	
	    	Owner = (GameActivity) context;
	    	// Must follow the Owner assignment, because setMemoryInfo asks Owner for the activity
	    	// service.
	    	GameView.setMemoryInfo();
	    	
	    	// expansionFile is static, so the zip is opened only by the first view created in the
	    	// process. An IOException is logged and the field stays null.
	    	if(expansionFile == null)
	        {
	            try {
	                expansionFile = APKExpansionSupport.getAPKExpansionZipFile(Owner, mainVersion, patchVersion);
	            } catch (IOException e) {
	                Log.v("Open zip file error: ", e.toString());
	            }
	        }
    	}
    	catch (Exception e) {

    	}
    }

    /**
     * Entry point called after construction. It plays the intro clip, takes focus so key events
     * arrive, fetches the audio and vibrator services, loads the saved settings, then builds the
     * screen named by the static CurrentScreenType. Exceptions are logged by message and otherwise
     * ignored.
     */
    public void StartView(){
		try{			
			// Played before services and settings are loaded; soundFromObb needs only Owner and,
			// for clips not packaged as raw resources, expansionFile.
			soundFromObb("soobrazhalka");			
			// Focus in touch mode is what lets onKeyDown and onKeyUp receive Back and the volume
			// keys.
			setFocusableInTouchMode(true);
			requestFocus();
			
			// audio serves the volume keys in onKeyDown, and vibrator serves Vibrate.
			audio = (AudioManager) Owner.getSystemService( Context.AUDIO_SERVICE );
	        vibrator = (Vibrator)Owner.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        // GameSettings has to be assigned before LoadSettings, because LoadSettings reads this
	        // field rather than its parameter.
	        GameSettings = Owner.getSharedPreferences(GameActivity.SHARED_PREFS_NAME,0);
		    
	        LoadSettings(GameSettings);
	        IsLoadingLevels = true;
			IsLoadingLevels = false;

		    // When the picker (200) was the last screen, its icons are rebuilt first; the main
		    // menu is then built on top in every case.
		    if(CurrentScreenType == 200){
		    	MakeFourLevelsIcons();
		    }

			// Built even when a level follows: StartLevel's ClearLevel calls ClearMainMenu, which
			// removes these menu views again.
			InitMainMenu();
			
			if(CurrentScreenType == 5 || CurrentScreenType == 6){
				top_position = 0;
			}

			// For any screen other than the menu ones (100, 102, 201), the current level is
			// started again, so a rebuilt view returns to the level in progress.
			if(CurrentScreenType != 100 && CurrentScreenType != 102 && CurrentScreenType != 201){
				InitGameScreen();
			}
    	}
    	catch(Exception ex){
    		Log.d("MY_TEST_LOG", String.valueOf(ex.getMessage()));
    	}
	}

	/**
	 * Back is marked for tracking only on its first press (repeat count 0), so its action runs
	 * once per press in onKeyUp. The volume keys adjust STREAM_MUSIC, the stream the game's
	 * MediaPlayers use, and show the system volume UI.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        event.startTracking();
	        handled = true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
	        audio.adjustStreamVolume(
	   		AudioManager.STREAM_MUSIC,
	  		  AudioManager.ADJUST_RAISE,
	  		 AudioManager.FLAG_SHOW_UI);
	        handled = true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	        audio.adjustStreamVolume(
	  		AudioManager.STREAM_MUSIC,
	   		  AudioManager.ADJUST_LOWER,
	  		AudioManager.FLAG_SHOW_UI);
	        handled = true;
	    }
	
	    // Keys not handled here fall through to the default View handling.
	    return handled || super.onKeyDown(keyCode, event);
	}

	/**
	 * Acts on Back only when the down event was tracked and not cancelled, which means a full
	 * press that onKeyDown accepted.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
	            && !event.isCanceled())
	    {
	        // One branch per screen: on the main menu Back opens the exit screen, and on the exit
	        // screen (1000) it closes it again.
	        if(CurrentScreenType == 100){
				Exit();
			}
            else if(CurrentScreenType == 1000){
                // Removes Owner.gameLayout from this layout and marks the main menu as current,
                // without rebuilding any menu views.
                removeView(Owner.gameLayout);
                CurrentScreenType = 100;
            }
	        else if (CurrentScreenType == 1 || CurrentScreenType == 200 || CurrentScreenType == 300){				
				// From a level, the picker or settings, ReturnToMainMenu plays the closing
				// animation and rebuilds the menu after it. The screen type is set to 100 at once,
				// before the rebuilt menu appears.
				SmallClick();
				ReturnToMainMenu();
				CurrentScreenType = 100;
			}
			else if (CurrentScreenType == 2){
				// From a finished level, Back opens the level picker through startSelectLevel(3),
				// which also clears the finished level once its closing animation ends.
				SmallClick();
				startSelectLevel(3);
				CurrentScreenType = 200;
			}
			else if (CurrentScreenType == 102 || CurrentScreenType == 502 || CurrentScreenType == 3 || CurrentScreenType == 5 || CurrentScreenType == 6){
				// These screen types rebuild the menu at once, with no closing animation in
				// between.
				SmallClick();
				InitMainMenu();
				CurrentScreenType = 100;
			}
			
	        // Any tracked Back is consumed, even when the screen type matches no branch, so the
	        // activity never receives it.
	        return true;
	    }

	    return super.onKeyUp(keyCode, event);
	}

	/**
	 * Hit test against the view's laid-out edges, inclusive on all four sides. Transparent pixels
	 * and any running animation transform are ignored, and a null view never matches. A view that
	 * has not been laid out yet has all edges at 0 and matches only the point (0, 0).
	 */
	private boolean isImageContains(ImageView image, int X, int Y){
		if(image != null)
		{ 
			return image.getTop() <= Y && image.getBottom() >= Y
 		    && image.getLeft() <= X && image.getRight() >= X;
		}
		
		return false;
	}
			

	/**
	 * Only ACTION_DOWN is examined. Returning false for a down event means this view receives
	 * nothing more of that gesture, which happens everywhere except on a stage-complete button hit
	 * and on the playing screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(IsLoadingLevels) return false;
		
  		if (event.getAction() == MotionEvent.ACTION_DOWN) {		
			
			if(CurrentScreenType == 100){
                // Start opens the picker at page 0. The screen type becomes 200 before
                // startSelectLevel's transition has built the icons.
                if(isImageContains(StartGameButton, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SmallClick();
                    select_level_part = 0;
                    startSelectLevel(1);
                    CurrentScreenType = 200;
                }
				else if(isImageContains(ExitGameButton, (int)event.getX(), (int)event.getY())){
					Exit();
				}
                else if(isImageContains(SettingsButton, (int)event.getX(), (int)event.getY())){
                    // Settings open through the same transition with nextScreen 2, which calls
                    // InitSettings once the closing frames end.
                    soundFromObb("start_game");
                    SmallClick();
                    startSelectLevel(2);
                    CurrentScreenType = 300;
                }
			}			
			else if (CurrentScreenType == 300){

				// Snapshots every setting before the toggles run, so that only values that
				// actually changed are written to SharedPreferences below.
				int old_back_type = BackgroundType;
				int old_bukvy_type = BukvyType;
				boolean old_vibration_type = VibrationType;
				boolean is_animate_background = isAnimateBackground;
				boolean is_stars = isStars;
				
				// Each toggle has its own if rather than an else-if, so a touch inside overlapping
				// bounds would flip several settings at once.
				if(isImageContains(BukvyTypeSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetBukvyType(BukvyType == 0 ? 1 : 0);
					SmallClick();
				}
                if(isImageContains(VibrationSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetVibrationType(!VibrationType);
					SmallClick();
				}
                if(isImageContains(AnimateBackgroundSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetAnimateBackground(!isAnimateBackground);
					SmallClick();
				}
                if(isImageContains(StarsSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetStars(!isStars);
					SmallClick();
				}		
				
				// Each changed value gets its own editor and commit, and commit writes
				// synchronously on the UI thread.
				if( old_back_type != BackgroundType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putInt(Owner.getString(R.string.background_key), BackgroundType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( old_bukvy_type != BukvyType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putInt(Owner.getString(R.string.bukvy_key), BukvyType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( old_vibration_type != VibrationType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.vibration_key), VibrationType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( is_stars != isStars){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.stars_key), isStars);
			  	     GameSettingsEditor.commit();					
				}
				
				if( is_animate_background != isAnimateBackground){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.animate_background_key), isAnimateBackground);
			  	     GameSettingsEditor.commit();	    
				}			   	  
			}
			else if (CurrentScreenType == 2){

				// The three buttons created by StageComplete: prev, refresh and next. A hit on any
				// of them returns true, claiming the gesture.
				if(isImageContains(GameButtonMoon, (int)event.getX(), (int)event.getY())){
					SmallClick();
					PrevLevel();
					return true;
				}
				else if(isImageContains(GameButtonFlower, (int)event.getX(), (int)event.getY())){
					SmallClick();
					StartLevel();
					return true;
				}
				else if(isImageContains(GameButtonSunshine, (int)event.getX(), (int)event.getY())){
					SmallClick();
					NextLevel();
					return true;
				}
			}
			else if (CurrentScreenType == 200){
				// Levels[4] and Levels[5] are the page arrows built by MakeFourLevelsIcons, and
				// these bounds checks repeat the ones used there to decide whether to create them.
				// Example with 10 levels: the pages are 0, 1 and 2, and on page 2 the next arrow
				// does nothing because 3*4 = 12 is not below 10.
				if(Levels[4] != null && isImageContains(Levels[4], (int)event.getX(), (int)event.getY())){
					if(select_level_part > 0) {
						select_level_part--;
						MakeFourLevelsIcons();
					}						
				}
				else if(Levels[5] != null && isImageContains(Levels[5], (int)event.getX(), (int)event.getY())){
					if(((select_level_part + 1) * 4) < levels.length) {
						select_level_part++;
						MakeFourLevelsIcons();
					}						
				}
				// Icon slot i maps to level select_level_part*4 + i; for example, slot 3 on page 2
				// is level 11. The range check skips the empty slots on the last page.
				for(int i = 0; i < 4; i++){
					if(Levels[i] != null && isImageContains(Levels[i], (int)event.getX(), (int)event.getY()))
					{
						if((select_level_part * 4 + i) < levels.length){
							current_level_num = select_level_part * 4 + i;
							// Shows the chosen level's background at once, before StartLevel's
							// posted runnable builds the rest of the level.
							setLevelBackground();
							ClearSelectLevels();
							StartLevel();								
						}					
					}
				}					
			}
			else if(CurrentScreenType == 1){
				// On the playing screen the down event is accepted, so the rest of the gesture is
				// delivered to this view.
				return true;				
			}
  		}
  		
  		return false;
	}	
	
	/**
	 * Restoring a game screen means starting the current level again.
	 */
	private void InitGameScreen(){
		StartLevel();
	}
	
	/**
	 * Reads from the GameSettings field, not the settings argument, so GameSettings must be
	 * assigned first. Stars and the animated background default to on only when the game view is
	 * taller than 600 px; for example, a 480 px tall view with no saved value gets both off.
	 */
	public void LoadSettings(SharedPreferences settings) {
		BackgroundType = GameSettings.getInt(Owner.getString(R.string.background_key), 3);
		BukvyType = GameSettings.getInt(Owner.getString(R.string.bukvy_key), 0);
		VibrationType = GameSettings.getBoolean(Owner.getString(R.string.vibration_key), true);
		isStars = GameSettings.getBoolean(Owner.getString(R.string.stars_key), Owner.getViewHeight() > 600);
		isAnimateBackground = GameSettings.getBoolean(Owner.getString(R.string.animate_background_key), Owner.getViewHeight() > 600);
	}
	
	/**
	 * Clears the run flag and queues the removal of every known view. The removal itself happens
	 * later, on the UI thread, through post.
	 */
	public void onDestroy(){		
	    mRun = false;
	    RecycleBitmaps();
	}	

	/**
	 * Despite the name, nothing is recycled: the view's animation is cleared and the view is
	 * removed from this layout, leaving its bitmap to the garbage collector. null is ignored, and
	 * removing a view that is not a direct child of this layout has no effect.
	 */
	private void RecycleBitmap(View image){
		if(image != null){
			image.clearAnimation();
			removeView(image);
		}
	}
		
	/**
	 * Detaches the settings screen views together with shtoraImageView, whichever transition view
	 * the field currently refers to.
	 */
	private void ClearSettings(){
		RecycleBitmap(BukvyTypeSettings);
		RecycleBitmap(VibrationSettings);
		RecycleBitmap(shtoraImageView);
		RecycleBitmap(AnimateBackgroundSettings);
		RecycleBitmap(AnimateBackgroundSettings2);
		RecycleBitmap(StarsSettings);		
	}
	
	/**
	 * Posted so that the removals run on the UI thread after the current message, whichever thread
	 * calls onDestroy.
	 */
	private void RecycleBitmaps(){

		post(new Runnable() {
			public void run() {

		    	RecycleBitmap(ExitGameButton);
		    	RecycleBitmap(StartGameButton);
		    	RecycleBitmap(LevelGameButton);
		    	RecycleBitmap(GameButtonMoon);	    	
		    	RecycleBitmap(GameButtonFlower);	    	
		    	RecycleBitmap(GameButtonSunshine);
		    	RecycleBitmap(GameButtonMoonWhite);	    	
		    	RecycleBitmap(GameButtonSunshineWhite);	    	
		    	RecycleBitmap(SettingsButton);

				ClearSettings();
		    	RecycleBitmap(ListBackground);
		    	
		    	// Covers all six picker slots, icons and arrows alike.
		    	for(int i = 0; i < Levels.length; i++){
		    		RecycleBitmap(Levels[i]);
		    	}

				// ListObjects and ListClearObjects are walked with one index because every level
				// type builds them with the same length.
				if(ListObjects != null){
					for(int i = 0; i < ListObjects.length; i++){
						RecycleBitmap(ListObjects[i]);
						RecycleBitmap(ListClearObjects[i]);
					}
				}
			}
		});
	}

	/**
	 * Wraps past the last level to the first: if levels held 10 entries, index 9 would become 0.
	 * StartLevel then rebuilds everything.
	 */
	private void NextLevel(){		
		current_level_num++;

        if(current_level_num >= levels.length){
            current_level_num = 0;
        }

		StartLevel();			 	
	}
	
	/**
	 * Wraps below the first level to the last: with 10 entries, index 0 becomes 9.
	 */
	private void PrevLevel(){		
		current_level_num--;

        if(current_level_num < 0){
            current_level_num = levels.length - 1;
        }

		StartLevel();			 	
	}
	
	/**
	 * Builds a MovingImageView that is already added to this layout. A factor of 1 or more is
	 * handed to the view unchanged. A smaller factor scales the bitmap here, doubling it first
	 * when isScaledBitmaps halved it on decode. Example: a 300 px asset decoded as 150 px at
	 * factor 0.5 gives 150*2 = 300, then 300*0.5 = 150 px. The int compound assignments truncate,
	 * so 333*0.75 becomes 249.
	 */
	private MovingImageView newDecodeResourceWithSize(String bmpName, float factor) {
		MovingImageView image = new MovingImageView(Owner, this);
		addView(image);

		// The bitmap comes from getImageFromObb, so a packaged drawable is already half-sampled
		// when isScaledBitmaps is true.
		Bitmap tmp = getImageFromObb(bmpName, ".png");
		if(factor >= 1 )
		{
			image.setImageBitmap(tmp, factor);
			return image;
		}
		
        int w = tmp.getWidth();
        w *= isScaledBitmaps() ? 2 : 1;
        w *= factor;

        int h = tmp.getHeight();
        h *= isScaledBitmaps() ? 2 : 1;
        h *= factor;

		// filter false selects nearest-neighbour scaling without smoothing. The full decoded
		// source is recycled right after, since only the scaled copy is shown.
		Bitmap res = Bitmap.createScaledBitmap(tmp, w, h, false);	
		tmp.recycle();
		
		image.setImageBitmap(res, 1);

		return image;
	}
	
	/**
	 * Same pattern for a RotateImageView, but a smaller factor scales the bitmap directly, without
	 * doubling half-sampled decodes; for example, 150 px at factor 0.5 becomes 75 px.
	 */
	private RotateImageView newDecodeResourceWithSize2(String bmpName, float factor) {
		RotateImageView image = new RotateImageView(Owner, this);
		addView(image);

		Bitmap tmp = getImageFromObb(bmpName, ".png");
		
		if(factor >= 1 ){
			image.setImageBitmap(tmp, factor);
		}
		else{
			Bitmap res = Bitmap.createScaledBitmap(tmp, (int)(tmp.getWidth() *factor), (int)(tmp.getHeight() * factor), false);	
			tmp.recycle();		
			image.setImageBitmap(res, 1);
		}
		

		return image;
	}
	/**
	 * Same pattern for a DrawImageView. Only a factor of exactly 1 skips scaling, and the scaled
	 * branch also passes one tenth of the view height to setImageBitmap.
	 */
	private DrawImageView newDecodeResourceWithSize3(String bmpName, float factor) {
		DrawImageView image = new DrawImageView(Owner, this);
		addView(image);

		Bitmap tmp = getImageFromObb(bmpName, ".png");
		
		if(factor == 1 ){
			image.setImageBitmap(tmp);
		}
		else{
			Bitmap res = Bitmap.createScaledBitmap(tmp, (int)(tmp.getWidth() *factor), (int)(tmp.getHeight() * factor), false);	
			tmp.recycle();		
			image.setImageBitmap(res, Owner.getViewHeight() / 10.0f);
		}
		

		return image;
	}

	
	/**
	 * Tears down the current level and anything the menu left behind. The star thread is
	 * interrupted first, so it stops posting stars over views about to be removed. Then the menu,
	 * the overlay, the stage buttons, the pieces, the shadows and the background animations are
	 * detached. ListObjects keeps its length with null entries, while ListClearObjects and
	 * ListAnimatedObjects become null.
	 */
	private void ClearLevel(){

        if(showStarsThread != null){
            showStarsThread.interrupt();
        }

        showStarsThread = null;
        // Menu views may still be attached when a level starts from a restored screen or from the
        // picker.
        ClearMainMenu();

		RecycleBitmap(GlassView);
		RecycleBitmap(GameButtonMoon);
		RecycleBitmap(GameButtonFlower);
		RecycleBitmap(GameButtonSunshine);
		
		if(ListObjects != null){
			for(int i = 0; i < ListObjects.length; i++){
				// Entries are nulled but the array is kept, so star tasks that were already posted
				// see nulls and skip them.
				RecycleBitmap(ListObjects[i]);
				ListObjects[i] = null;
			}
		}
		
		if(ListClearObjects != null){
			for(int i= 0; i< ListClearObjects.length; i++){
				RecycleBitmap(ListClearObjects[i]);
			}
		}
		
		ListClearObjects = null;
		
		if(ListAnimatedObjects != null){
			for(int i = 0; i < ListAnimatedObjects.length; i++){
				if(ListAnimatedObjects[i] != null){
					// Animated views are children of AnimationLayout, so RecycleBitmap only clears
					// their animation and they are removed from AnimationLayout itself. Clearing
					// the animation also makes getAnimation return null, which stops every
					// self-restarting path.
					ListAnimatedObjects[i].clearAnimation();
					RecycleBitmap(ListAnimatedObjects[i]);
					AnimationLayout.removeView(ListAnimatedObjects[i]);
				}
			}
		}
		
		ListAnimatedObjects = null;
		
		RecycleBitmap(ListBackground);
		
		// The layer is removed last, after its children were taken out of it.
		if(AnimationLayout!=null)
		{
			removeView(AnimationLayout); 
		}
		AnimationLayout = null;
	}
	/**
	 * Second resource table, indexed in step with flakes. Cases 22, 26, 35 and 36 pick a still
	 * image from flakes and a frame animation from flakes2 with the same random index, so flakes2
	 * must be at least as long as flakes.
	 */
	int[] flakes2 = null;
	// Drops a rotating flake from a random point above the screen; restarts itself when the fall ends
	public void setSnowflake(final AnimatedImageView image,int offset) {
		// Scale between 0.5 and 1 of maxSize: with maxSize 100 and iMul 0.75 the flake is 75 px,
		// with bounds from y = -75 to 0, just above the top edge. It spins about its centre while
		// falling the view height plus twice its size, so it leaves the bottom completely, taking
		// 2 to 8 seconds after the given offset.
		float iMul = 0.5f + mRnd.nextFloat() / 2;

		int objectNum = mRnd.nextInt(flakes.length);
		
		// The horizontal centre can be anywhere across the view width, so a flake may start half
		// off a side.
		int posX = mRnd.nextInt(Owner.getViewWidth());
		
		setBounds(image,
				posX - (maxSize.x * iMul) / 2,
				-maxSize.y * iMul,
				posX + (maxSize.x * iMul) / 2,
				0);

		image.setImageResource(flakes[objectNum]);
		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2,
				maxSize.y * iMul / 2);
		Animation animationTranslate = new TranslateAnimation(0, 0, 0,
				Owner.getViewHeight() + maxSize.y * iMul * 2);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// getAnimation is null once ClearLevel has cleared the view's animation, which
				// ends the chain. Otherwise a new flake with fresh random values starts after up
				// to 2 s.
				if (image.getAnimation() != null) {
					setSnowflake(image, mRnd.nextInt(2000));
				}
			}
		});

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		// The set's duration overrides the durations of its children, so the rotation and the fall
		// take the same time.
		animationSet.setDuration(mRnd.nextInt(6000) + 2000);
		animationSet.setStartOffset(offset);
		image.startAnimation(animationSet);
	}


	/**
	 * Setup snowflake style and animation
	 */
	public void setSnowflake3D(final AnimatedImageView imageView, int startOffset) {
		
		// Works like setSnowflake, with a scale between 0.67 and 1, an additional
		// Rotate3DAnimation and falls of 6 to 8 seconds.
		int objectNum;

		float iMul = (mRnd.nextFloat() / 3 + 0.67f);
		objectNum = mRnd.nextInt(flakes.length);
		int posX = mRnd.nextInt(Owner.getViewWidth());
		setBounds(imageView, posX - maxSize.x * iMul / 2, -maxSize.y * iMul, posX + maxSize.x * iMul / 2, 0);
		imageView.setImageResource(flakes[objectNum]);

		TypedValue outValue = new TypedValue();
		Resources.Theme currentTheme = Owner.getTheme();
		// Resolves the actionBarWidgetTheme attribute of the activity theme to a style resource
		// id. That id themes the context given to Rotate3DAnimation, together with a random value
		// below 360.
		currentTheme.resolveAttribute(R.attr.actionBarWidgetTheme, outValue, true);
		int targetThemeRes = outValue.resourceId;
		Animation animation3DRotate = new Rotate3DAnimation(new ContextThemeWrapper(Owner, targetThemeRes), 0, 360,
				maxSize.x * iMul / 2, maxSize.y * iMul / 2, mRnd.nextInt(360), false);

		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2, maxSize.y * iMul / 2);

		Animation animationTranslate = new TranslateAnimation(0, 0, 0, Owner.getViewHeight() + maxSize.y * iMul * 2);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setSnowflake3D(imageView, mRnd.nextInt(2000));
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation3DRotate);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		animationSet.setDuration(6000 + mRnd.nextInt(2000));
		animationSet.setStartOffset(startOffset);
		imageView.startAnimation(animationSet);
	}

	/**
	 * Moves a spot in straight lines between random places fully inside the view. The target range
	 * is the view size minus the spot size, so the view must be larger than the spot or nextInt
	 * throws. Duration is 1200 ms per 620 px travelled; for example, 310 px takes 600 ms.
	 */
	public void setPyatno(final AnimatedImageView imageView) {
		final RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		final int startPosX = plp.leftMargin;
		final int startPosY = plp.topMargin;
		final int posX = mRnd.nextInt(Owner.getViewWidth() - plp.width);
		final int posY = mRnd.nextInt(Owner.getViewHeight() - plp.height);
		Animation animationTranslate = new TranslateAnimation(0, posX - startPosX, 0, posY - startPosY);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					// TranslateAnimation does not move the layout, so on end the bounds are set to
					// the target; the next leg then starts from there instead of jumping back.
					setBounds(imageView, posX, posY, posX + plp.width, posY + plp.height);
					setPyatno(imageView);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		// Straight-line distance between the current margins and the target.
		float length = (float) Math.sqrt((startPosX - posX) * (startPosX - posX) + (startPosY - posY) * (startPosY - posY));
		animationTranslate.setDuration((long) (1200 * (length / 620)));
		imageView.startAnimation(animationTranslate);

	}

	/**
	 * Wobbles a cloud around the central point set when it was created. Each leg targets that
	 * point plus up to ±40 x and ±10 y design units, so the cloud stays near its home instead of
	 * drifting away. The offset is measured from the current margins, which are moved to the
	 * target when the leg ends.
	 */
	public void setOblako(final AnimatedImageView imageView) {
		final int posX = (int) (imageView.getCentralPoint().x + bmp_factor * (mRnd.nextInt(80) - 40));
		final int posY = (int) (imageView.getCentralPoint().y + bmp_factor * (mRnd.nextInt(20) - 10));
		final RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		int imageX = plp.leftMargin;
		int imageY = plp.topMargin;
		Animation animationTranslate = new TranslateAnimation(0, posX - imageX, 0, posY - imageY);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setBounds(imageView, posX, posY, posX + imageView.getWidth(), posY + imageView.getHeight());
					setOblako(imageView);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		// Each leg lasts 2 to 4 seconds.
		animationTranslate.setDuration(2000 + mRnd.nextInt(2000));
		imageView.startAnimation(animationTranslate);
	}

	/**
	 * Rolls a sprite from just left of the screen to just past the right edge, at a random height
	 * in [borderTop, borderBottom), which requires borderBottom > borderTop. Scale is 0.5 to 1 of
	 * maxSize, a trip lasts 2 to 8 seconds, and each restart waits up to 2 s.
	 */
	public void setPerekatiPole(final AnimatedImageView imageView, int startOffset, final int borderTop, final int borderBottom) {
		float iMul;
		iMul = (mRnd.nextFloat() / 2 + 0.5f);
		int objectNum = mRnd.nextInt(flakes.length);
		int posY = borderTop + mRnd.nextInt(borderBottom - borderTop);
		setBounds(imageView, -maxSize.x * iMul, posY, 0, posY + maxSize.y * iMul);
		imageView.setImageResource(flakes[objectNum]);

		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2, maxSize.y * iMul / 2);

		Animation animationTranslate = new TranslateAnimation(0, Owner.getViewWidth() + maxSize.x * iMul * 2, 0, 0);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setPerekatiPole(imageView, mRnd.nextInt(2000), borderTop, borderBottom);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		animationSet.setDuration(2000 + mRnd.nextInt(6000));
		animationSet.setStartOffset(startOffset);
		imageView.startAnimation(animationSet);
	}

	/**
	 * Maps a distance along the screen perimeter, total 2*width + 2*height, to a point half a
	 * sprite outside an edge. The first width covers the top edge, then the right edge downward,
	 * then the bottom edge left to right, then the left edge downward. Example for 1200x620: 1500
	 * lands on the right edge at y = 300, x = 1200 + maxSize.x/2.
	 */
	PointF getPointByAroundLength(int startPoint) {
		if (startPoint < Owner.getViewWidth())
			return new PointF(startPoint, -maxSize.y / 2f);
		else if (startPoint < Owner.getViewWidth() + Owner.getViewHeight())
			return new PointF(Owner.getViewWidth() + maxSize.x / 2f, startPoint - Owner.getViewWidth());
		else if (startPoint < Owner.getViewWidth() + Owner.getViewHeight() + Owner.getViewWidth())
			return new PointF(startPoint - Owner.getViewWidth() - Owner.getViewHeight(), Owner.getViewHeight() + maxSize.y / 2f);
		else
			return new PointF(-maxSize.x / 2f, startPoint - Owner.getViewWidth() - Owner.getViewHeight() - Owner.getViewWidth());
	}

	/**
	 * Flies an animated sprite between two random perimeter points. The end point is redrawn until
	 * both the horizontal and the vertical distance reach twice the sprite size. Points on the
	 * same edge share one coordinate, so start and end never lie on the same edge.
	 */
	public void setBabochkaPath(final AnimatedImageView imageView) {
		imageView.setBackgroundResource(flakes[mRnd.nextInt(flakes.length)]);
		AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
		babochkaAnimation.start();

		// Perimeter length, e.g. 3640 px for a 1200x620 view.
		int summaryAroundLength = 2 * Owner.getViewHeight() + 2 * Owner.getViewWidth();

		PointF startPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		PointF endPoint;
		do {
			endPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		} while (Math.abs(endPoint.x - startPoint.x) < maxSize.x * 2 || Math.abs(endPoint.y - startPoint.y) < maxSize.y * 2);
		setBounds(imageView, startPoint.x - maxSize.x / 2f, startPoint.y - maxSize.y / 2f, startPoint.x + maxSize.x / 2f, startPoint.y + maxSize.y / 2f);
		float forangle;
		// The heading in degrees plus 90, so an image drawn pointing up faces the direction of
		// travel.
		forangle = (float) (Math.atan2(endPoint.y - startPoint.y, endPoint.x - startPoint.x) / Math.PI * 180) + 90;
		imageView.setRotation(forangle);
		Animation animation = new TranslateAnimation(0, endPoint.x - startPoint.x, 0, endPoint.y - startPoint.y);
		// Speed is one view width per 5 seconds: on a 1200 px view a 600 px flight lasts 2500 ms.
		animation.setDuration((long) (5000f / Owner.getViewWidth() * Math.sqrt((endPoint.x - startPoint.x) * (endPoint.x - startPoint.x)
				+ (endPoint.y - startPoint.y) * (endPoint.y - startPoint.y))));
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setBabochkaPath(imageView);
				}
			}
		});
		imageView.startAnimation(animation);
	}

	/**
	 * Same perimeter-to-perimeter path and speed as setBabochkaPath, but the image spins one full
	 * turn per trip instead of facing its heading.
	 */
	public void setRomashkaPath(final AnimatedImageView imageView) {
		imageView.setImageResource(flakes[mRnd.nextInt(flakes.length)]);

		int summaryAroundLength = 2 * Owner.getViewHeight() + 2 * Owner.getViewWidth();
		PointF startPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		PointF endPoint;
		do {
			endPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		} while (Math.abs(endPoint.x - startPoint.x) < maxSize.x * 2 || Math.abs(endPoint.y - startPoint.y) < maxSize.y * 2);

		setBounds(imageView, startPoint.x - maxSize.x / 2f, startPoint.y - maxSize.y / 2f, startPoint.x + maxSize.x / 2f, startPoint.y + maxSize.y / 2f);
		Animation animation = new TranslateAnimation(0, endPoint.x - startPoint.x, 0, endPoint.y - startPoint.y);
		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x / 2f, maxSize.y / 2f);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRomashkaPath(imageView);
				}
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animation);
		animationSet.setDuration((long) (5000f / Owner.getViewWidth() * Math.sqrt((endPoint.x - startPoint.x) * (endPoint.x - startPoint.x)
				+ (endPoint.y - startPoint.y) * (endPoint.y - startPoint.y))));
		imageView.startAnimation(animationSet);

	}

	/**
	 * Pops a sprite up at a random spot. It grows from 0 to 1.2 about its centre, spins once and
	 * fades from 1 to 0 over 1.5 to 2.5 s. The rotate animation's end then starts another pop
	 * somewhere else.
	 */
	public void setRomashkaCurl(final AnimatedImageView imageView) {
		imageView.setImageResource(flakes[mRnd.nextInt(flakes.length)]);
		int posX = mRnd.nextInt(Owner.getViewWidth());
		int posY = mRnd.nextInt(Owner.getViewHeight());
		setBounds(imageView, posX - maxSize.x / 2f, posY - maxSize.y / 2f, posX + maxSize.x / 2f, posY + maxSize.y / 2f);
		Animation animationScale = new ScaleAnimation(0, 1.2f, 0, 1.2f, maxSize.x / 2f, maxSize.y / 2f);
		Animation animationRotate = new RotateAnimation(0, 359, maxSize.x / 2f, maxSize.y / 2f);
		Animation animationAlpha = new AlphaAnimation(1, 0);
		animationRotate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRomashkaCurl(imageView);
				}
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationScale);
		animationSet.addAnimation(animationAlpha);
		animationSet.setDuration(1500 + mRnd.nextInt(1000));
		imageView.startAnimation(animationSet);

	}

	/**
	 * Swims a sprite horizontally across the view at a random height. typeStart 1 goes left to
	 * right; 0 goes right to left with the image mirrored. One index selects both the still image
	 * from flakes and the frame animation from flakes2. A crossing takes 10 to 16 s.
	 */
	public void setRybkaPath(final AnimatedImageView imageView) {
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setBackgroundResource(flakes2[resNum]);
		imageView.setImageResource(flakes[resNum]);
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
		frameAnimation.start();
		// Keeps the whole sprite height on screen, which requires the view to be taller than
		// maxSize.y.
		int posY = mRnd.nextInt(Owner.getViewHeight() - maxSize.y);
		int typeStart = mRnd.nextInt(2);
		int startPos = (typeStart == 1) ? -maxSize.x : (Owner.getViewWidth() + maxSize.x);
		int endPos = (typeStart == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);
		imageView.setHorizontalReverse(typeStart != 1);
		setBounds(imageView, startPos - maxSize.x / 2f, posY - maxSize.y / 2f, startPos + maxSize.x / 2f, posY + maxSize.y / 2f);
		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, 0);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRybkaPath(imageView);
				}
			}
		});
		animation.setDuration(10000 + mRnd.nextInt(6000));
		imageView.startAnimation(animation);

	}

	/**
	 * Bursts all animated views from one random point. Each of the eight takes one point of a ring
	 * whose design coordinates sit in a 300-unit square centred at 150; scaling by 4/3 and
	 * subtracting 200 centres them. (149.5, 32.5) becomes a move of about (-0.7, -156.7) and
	 * (267.5, 149.5) about (156.7, -0.7), so the pieces fly about 157 units outward in eight
	 * directions.
	 */
	public void setSalut() {
		if (ListAnimatedObjects != null) {
			int objectNum = mRnd.nextInt(flakes.length);
			int startOffset = 1000 + mRnd.nextInt(2000);
			int posX = mRnd.nextInt(Owner.getViewWidth());
			int posY = mRnd.nextInt(Owner.getViewHeight());
			PointF[] points = { new PointF(67, 66.5f), new PointF(149.5f, 32.5f), new PointF(233, 66.5f),
					new PointF(267.5f, 149.5f), new PointF(233, 233.5f), new PointF(149.5f, 267.5f), new PointF(67, 233.5f),
					new PointF(32.5f, 149.5f) };
			// Only the last view carries a listener, and it restarts the burst only while view 0
			// still has an animation, so clearing the level stops the loop. The loop indexes
			// points, so at most eight views fit.
			final AnimatedImageView imageView = ListAnimatedObjects[0];
			for (int index = 0; index < ListAnimatedObjects.length; index++) {
				setBounds(ListAnimatedObjects[index], posX - maxSize.x / 2, posY - maxSize.y / 2, posX + maxSize.x / 2, posY + maxSize.y / 2);
				ListAnimatedObjects[index].setImageResource(flakes[objectNum]);
				Animation animationTranslate = new TranslateAnimation(0, (points[index].x * 4f / 3 - 200) * bmp_factor, 0, (points[index].y * 4f / 3
						- 200)
						* bmp_factor);
				if (index == ListAnimatedObjects.length - 1)
					animationTranslate.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationEnd(Animation animation) {
							if (imageView != null && imageView.getAnimation() != null) {
								setSalut();
							}
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});
				animationTranslate.setDuration(2000);
				ListAnimatedObjects[index].startAnimation(animationTranslate);
			}
		}
	}

	/**
	 * Releases a sprite just below the bottom edge and lets it rise past the top, the view height
	 * plus twice its height, in 3 to 6 s. It drifts sideways by an amount in [-width/10,
	 * width/10), e.g. ±100 px on a 1000 px view. Only the first flight waits for startOffset.
	 */
	public void setSharikUp(final AnimatedImageView imageView, int startOffset) {
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);
		int startPos = mRnd.nextInt(Owner.getViewWidth());
		int endPos = startPos + mRnd.nextInt(Owner.getViewWidth() / 5) - Owner.getViewWidth() / 10;
		setBounds(imageView, startPos - maxSize.x / 2f, Owner.getViewHeight(), startPos + maxSize.x / 2f, Owner.getViewHeight() + maxSize.y);

		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, -Owner.getViewHeight() - maxSize.y * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setSharikUp(imageView, 0);
				}
			}
		});
		animation.setDuration(3000 + mRnd.nextInt(3000));
		animation.setStartOffset(startOffset);
		imageView.startAnimation(animation);
	}

	/**
	 * Like setSharikUp, with a wider drift of ±width/6 and slower flights of 6 to 9 s.
	 */
	public void setVozdushnyjSharUp(final AnimatedImageView imageView, int startOffset) {
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);
		int startPos = mRnd.nextInt(Owner.getViewWidth());
		int endPos = startPos + mRnd.nextInt(Owner.getViewWidth() / 3) - Owner.getViewWidth() / 6;
		setBounds(imageView, startPos - maxSize.x / 2f, Owner.getViewHeight(), startPos + maxSize.x / 2f, Owner.getViewHeight() + maxSize.y);

		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, -Owner.getViewHeight() - maxSize.y * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setVozdushnyjSharUp(imageView, 0);
				}
			}
		});
		animation.setDuration(6000 + mRnd.nextInt(3000));
		animation.setStartOffset(startOffset);
		imageView.startAnimation(animation);
	}

    /**
     * Variant of setVozdushnyjSharUp that shows a frame animation as the background instead of a
     * still image.
     */
    public void setVozdushnyjShar2Up(final AnimatedImageView imageView, int StartOffset)
     {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
	    frameAnimation.start();

	    int posX1 = mRnd.nextInt(Owner.getViewWidth());
	    int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth()/3) - Owner.getViewWidth()/6;

	    setBounds(imageView, posX1-((float)maxSize.x)/2, Owner.getViewHeight(), posX1+((float)maxSize.x)/2, Owner.getViewHeight() + maxSize.y);

	    TranslateAnimation animation = new TranslateAnimation(0, posX2-posX1,
				    0, -Owner.getViewHeight()-maxSize.y*2);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView.getAnimation() != null)
				    setVozdushnyjShar2Up(imageView, 0);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(3000) + 6000);
	    animation.setStartOffset(StartOffset);
	    imageView.startAnimation(animation);
    }

    // Медуза
    int[] flakes = null;
    /**
     * Rises like setVozdushnyjSharUp. One index chooses both the still image and the frame
     * animation, and the sprite is mirrored at random. Flights take 10 to 13 s and start without
     * delay.
     */
    public void setMeduzaPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setImageResource(flakes[resNum]);
	    imageView.setBackgroundResource(flakes2[resNum]);

	    AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
	    frameAnimation.start();

	    int posX1 = mRnd.nextInt(Owner.getViewWidth());
	    int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth()/3) - Owner.getViewWidth()/6;

	    int Rnd = mRnd.nextInt(2);
	    imageView.setHorizontalReverse(Rnd != 1);

	    setBounds(imageView, posX1-((float)maxSize.x)/2, Owner.getViewHeight(), posX1+((float)maxSize.x)/2, Owner.getViewHeight() + maxSize.y);

	    TranslateAnimation animation = new TranslateAnimation(0, posX2-posX1,
			    0, -Owner.getViewHeight()-maxSize.y*2);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView.getAnimation() != null)
				    setMeduzaPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(3000) + 10000);
	    imageView.startAnimation(animation);
    }

	/**
	 * Rises like setSharikUp, drifting ±width/10 over 3 to 6 s. It changes only the still image;
	 * the frame background is started once when the view is created.
	 */
	public void setRaketaUp(final AnimatedImageView imageView, int StartOffset)
	{
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);

		int posX1 = mRnd.nextInt(Owner.getViewWidth());
		int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth() / 5) - Owner.getViewWidth() / 10;

		setBounds(imageView, posX1 - ((float) maxSize.x) / 2, Owner.getViewHeight(), posX1 + ((float) maxSize.x) / 2, Owner.getViewHeight() + maxSize.y);

		TranslateAnimation animation = new TranslateAnimation(0, posX2 - posX1,
				0, -Owner.getViewHeight() - maxSize.y * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null)
					setRaketaUp(imageView, 0);
			}
		});
		animation.setDuration(mRnd.nextInt(3000) + 3000);
		animation.setStartOffset(StartOffset);
		imageView.startAnimation(animation);
	}

    /**
     * Drives a pair of views as one sprite. Both get the same bounds and the very same
     * TranslateAnimation object, so they stay aligned while imageView1 shows the still image and
     * imageView2 the frame animation. posY stays between maxSize.y/2 and the height minus
     * maxSize.y/2, keeping the sprite fully on screen vertically. The restart hangs off
     * imageView1's animation.
     */
    public void setParovozikPath(final AnimatedImageView imageView1, final AnimatedImageView imageView2) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView1.setImageResource(flakes[resNum]);
        imageView2.setBackgroundResource(flakes2[resNum]);

        AnimationDrawable frameAnimation = (AnimationDrawable) imageView2.getBackground();
        frameAnimation.start();

        int posY = mRnd.nextInt(Owner.getViewHeight() - maxSize.y) + maxSize.y/2;
        int typeStart = mRnd.nextInt(2);
        int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth() + maxSize.x);
        int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);

        imageView1.setHorizontalReverse(typeStart != 1);
        imageView2.setHorizontalReverse(typeStart != 1);

        setBounds(imageView1, tmpX - ((float) maxSize.x) / 2, posY - ((float) maxSize.y) / 2, tmpX + ((float) maxSize.x) / 2, posY + ((float) maxSize.y) / 2);
        setBounds(imageView2, tmpX - ((float) maxSize.x) / 2, posY - ((float) maxSize.y) / 2, tmpX + ((float) maxSize.x) / 2, posY + ((float) maxSize.y) / 2);

	    TranslateAnimation animation = new TranslateAnimation(0, tmpX2 - tmpX,
			    0, 0);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView1.getAnimation() != null)
				    setParovozikPath(imageView1, imageView2);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(2000) + 6000);
	    imageView1.startAnimation(animation);
	    imageView2.startAnimation(animation);
    }

    /**
     * Crosses the view from one side to the other while moving between two random heights. The
     * view is rotated to the direction of travel plus 180 degrees, and a trip takes 8 to 12 s.
     */
    public void setKometaPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
	    frameAnimation.start();

	    int posY1 = mRnd.nextInt(Owner.getViewHeight());
	    int posY2 = mRnd.nextInt(Owner.getViewHeight());
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth() + maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, tmpX2-tmpX) / Math.PI) * 180) + 180;
	    // setRotation turns the view itself and is independent of the translate animation.
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, tmpX2 - tmpX,
			    0, posY2 - posY1);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView.getAnimation() != null)
				    setKometaPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }

    /**
     * Crosses like setKometaPath, but mirrors the image on right-to-left flights and takes the
     * tilt from |dx|, so the tilt reflects only the climb or descent. Example: a climb of 100 px
     * over 1800 px tilts it by about 3.2 degrees.
     */
    public void setSamoletikPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
	    frameAnimation.start();

	    int posY1 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int posY2 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth()+maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth()+maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    imageView.setHorizontalReverse(typeStart != 1);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, Math.abs(tmpX2-tmpX)) / Math.PI) * 180);
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, tmpX2 - tmpX,
			    0, posY2 - posY1);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView.getAnimation() != null)
				    setSamoletikPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }

    /**
     * Same flight as setSamoletikPath, driven through the still image rather than the background.
     */
    public void setSamoletPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setImageResource(flakes[resNum]);

	    int posY1 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int posY2 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth()+maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth()+maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    imageView.setHorizontalReverse(typeStart != 1);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, Math.abs(tmpX2-tmpX)) / Math.PI) * 180);
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, tmpX2 - tmpX,
			    0, posY2 - posY1);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    if (imageView.getAnimation() != null)
				    setSamoletPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }
    /**
     * Shared by every shuffle and animation; the constructor reseeds it with the current time.
     */
    public static Random mRnd = new Random();
    /**
     * Views of the current background animation, held inside AnimationLayout. Some cases leave
     * slots null, and ClearLevel skips those.
     */
    AnimatedImageView ListAnimatedObjects[] = null;

    // offsets of the drawing area
    float CenterX = 0, Top = 0, Left = 0;

    // scale factor applied to the image coordinates
    float bmp_factor = 1;

    /**
     * Size of one moving sprite in pixels. Each makeAnimatedBackground case sets it before
     * starting the set* animators, which all read it.
     */
    Point maxSize;

    /**
     * Set by the constructor. It is static so that static helpers such as setMemoryInfo and
     * isScaledBitmaps can reach the activity and its view size.
     */
    static GameActivity Owner;

    // builds the animated layer for the given background type; 0 and negative types pick a random one from a set
    public void makeAnimatedBackground(int iBackground) {
        // A fresh layer is created on every call. For codes 0 and below the chosen code is built
        // by a recursive call, which adds its own layer and reassigns AnimationLayout. Positions
        // use CenterX, Top, Left and bmp_factor, so StartLevel must set those first.
        AnimationLayout = new RelativeLayout(Owner);
        AnimationLayout.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(AnimationLayout);

        switch (iBackground) {
            case -1: {
                int[] iBack = new int[]{28, 31, 33, 34, 37}; // sky

                int iRnd = mRnd.nextInt(iBack.length);

                makeAnimatedBackground(iBack[iRnd]);
                break;
            }

            case -2: {
                int[] iBack = new int[]{4, 29, 30, 12};

                int iRnd = mRnd.nextInt(iBack.length);

                makeAnimatedBackground(iBack[iRnd]);
                break;
            }

            case -3: {
                // 33 appears twice in this pool, so it is picked with probability 2/7 and each
                // other code with 1/7.
                int[] iBack_NY = new int[]{33, 31, 25, 26, 27, 33, 34};

                int iRnd = mRnd.nextInt(iBack_NY.length);

                makeAnimatedBackground(iBack_NY[iRnd]);
                break;
            }

            case -4: {
                int[] iBack_Water = new int[]{22, 35, 36}; // water

                int iRnd = mRnd.nextInt(iBack_Water.length);

                makeAnimatedBackground(iBack_Water[iRnd]);
                break;
            }

            case 0: {
                // Code 0 chooses among these seven codes with equal chance.
                int[] nonstatic_elements = new int[]{18, 5, 20, 21, 12, 23, 25};

                int iRnd = mRnd.nextInt(nonstatic_elements.length);

                makeAnimatedBackground(nonstatic_elements[iRnd]);
                break;
            }

            case 1: { // comet and stars
                // Ten slots, of which only 0 to 5 are filled; the rest stay null.
                ListAnimatedObjects = new AnimatedImageView[10];

                ListAnimatedObjects[1] = new AnimatedImageView(Owner);
                ListAnimatedObjects[1].setImageResource(R.drawable.kometa_tail);

                // Design coordinates in the 1200x620 field, relative to the list centre and top
                // and scaled by bmp_factor.
                RectF rectF = new RectF(CenterX + (-519) * bmp_factor, Top + 51 * bmp_factor,
                        CenterX + (-412) * bmp_factor, Top + 133 * bmp_factor);
                setBounds(ListAnimatedObjects[1], rectF);
                AnimationLayout.addView(ListAnimatedObjects[1]);

                // The pivot at width and height is the bottom-right corner of the view. The view
                // grows to 1.2 times and back every 2 s, forever.
                Animation animationScale = new ScaleAnimation(1, 1.2f, 1, 1.2f, rectF.width(), rectF.height());
                animationScale.setDuration(2000);
                animationScale.setRepeatMode(Animation.REVERSE);
                animationScale.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[1].startAnimation(animationScale);

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.kometa_head);

                RectF rectF1 = new RectF(CenterX + (-432) * bmp_factor, Top + 109 * bmp_factor,
                        CenterX + (-356) * bmp_factor, Top + 182 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // The head spins once per 10 s about its centre.
                Animation animationRotate = new RotateAnimation(0, 359, rectF1.width() / 2, rectF1.height() / 2);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);

                RectF rectF2 = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor,
                        CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                // The four stars pulse their alpha with different minimums and periods (1.0, 1.3,
                // 1.6 and 1.4 s), so they do not blink in step.
                animationRotate = new AlphaAnimation(0.5f, 1);
                animationRotate.setDuration(1000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationRotate);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);

                RectF rectF3 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[3]);

                animationRotate = new AlphaAnimation(0.2f, 1);
                animationRotate.setDuration(1300);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationRotate);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);

                RectF rectF4 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF4);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationRotate = new AlphaAnimation(0.3f, 1);
                animationRotate.setDuration(1600);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationRotate);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);

                RectF rectF5 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF5);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationRotate = new AlphaAnimation(0.1f, 1);
                animationRotate.setDuration(1400);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationRotate);
                break;
            }

            case 2: { // sun
                ListAnimatedObjects = new AnimatedImageView[1];

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_solnyshko);

                // Centred 600 units left of the field centre at the level of Top, so part of it
                // can lie outside the view. It swings 180 degrees and back over 10 s.
                RectF rectF = new RectF(CenterX + (-750) * bmp_factor, Top + (-150) * bmp_factor, CenterX + (-450) * bmp_factor, Top + 150 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationRotate = new RotateAnimation(0, 180, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }
            case 3: { // Moon
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.luna);

                // Anchored to the top-right corner of the view, 260 units square, rocking 22
                // degrees every 2.5 s.
                RectF rectF = new RectF(Owner.getViewWidth() - 260 * bmp_factor, 0,
                        Owner.getViewWidth(), 260 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationRotate = new RotateAnimation(0, 22, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(2500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 4: { // snowflake
                flakes = new int[]{R.drawable.animatiya_snezhinka1, R.drawable.animatiya_snezhinka2,
                        R.drawable.animatiya_snezhinka3, R.drawable.animatiya_snezhinka4, R.drawable.animatiya_snezhinka5};

                // Ten flakes, each starting after up to 8 s, so they do not fall together.
                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[10];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setSnowflake(ListAnimatedObjects[i], mRnd.nextInt(8000));
                }
                break;
            }

            case 5: { // pyatno
                flakes = new int[]{R.drawable.animatiya_pyanto1, R.drawable.animatiya_pyanto2,
                        R.drawable.animatiya_pyanto3, R.drawable.animatiya_pyanto4};

                // Four spots, one per image, 200 units square, placed at random inside the view.
                // The view must be wider and taller than 200*bmp_factor.
                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    int x = mRnd.nextInt((int) (Owner.getViewWidth() - 200 * bmp_factor));
                    int y = mRnd.nextInt((int) (Owner.getViewHeight() - 200 * bmp_factor));

                    setBounds(ListAnimatedObjects[i], x, y, x + 200 * bmp_factor, y + 200 * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setPyatno(ListAnimatedObjects[i]);
                }
                break;
            }

            case 6: { // oblako
                flakes = new int[]{R.drawable.animatiya_oblako1, R.drawable.animatiya_oblako2,
                        R.drawable.animatiya_oblako3, R.drawable.animatiya_oblako4, R.drawable.animatiya_oblako1};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                // Start rectangles in 1200x620 design pixels, scaled by bmp_factor. Their top-left
                // corners become the home points setOblako circles around. The five entries match
                // the five flakes.
                Rect[] startPoints = new Rect[5];
                startPoints[0] = new Rect(884, 18, 1126, 166);
                startPoints[1] = new Rect(693, 18, 865, 122);
                startPoints[2] = new Rect(606, 34, 736, 138);
                startPoints[3] = new Rect(64, 27, 342, 157);
                startPoints[4] = new Rect(388, 14, 560, 118);

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * bmp_factor,
                            startPoints[i].top * bmp_factor, startPoints[i].right * bmp_factor,
                            startPoints[i].bottom * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    ListAnimatedObjects[i].setCentralPoint(new Point((int) (startPoints[i].left * bmp_factor),
                            (int) (startPoints[i].top * bmp_factor)));

                    setOblako(ListAnimatedObjects[i]);
                }
                break;
            }

            case 7: { // barboskiny
                ListAnimatedObjects = new AnimatedImageView[2];

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animacya_barboskiny1);

                RectF rectF = new RectF(CenterX - 205 * bmp_factor, 0,
                        CenterX + 205 * bmp_factor, 173 * bmp_factor);

                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // Swings back and forth by 8.34 degrees every 1.5 s about the top centre, 24 units
                // down.
                Animation animationRotate = new RotateAnimation(0, -8.34f, rectF.width() / 2, 24 * bmp_factor);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);

                ListAnimatedObjects[1] = new AnimatedImageView(Owner);
                ListAnimatedObjects[1].setImageResource(R.drawable.animacya_barboskiny2);
                // A second, still piece 21 units wide, drawn over the top centre.
                RectF rectF1 = new RectF(CenterX - 10.5f * bmp_factor, 0, CenterX + 10.5f * bmp_factor, 28 * bmp_factor);
                setBounds(ListAnimatedObjects[1], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[1]);

                break;
            }

            case 8: { // flickering spots
                // Twenty spots in a 1013x620 reference frame. x and y are scaled separately to the
                // view, so on a 2026x1240 view both are doubled.
                Rect[] startPoints = new Rect[20];
                startPoints[0] = new Rect(189, 269, 289, 365);
                startPoints[1] = new Rect(360, 95, 460, 195);
                startPoints[2] = new Rect(416, 442, 516, 542);
                startPoints[3] = new Rect(923, 255, 1023, 355);
                startPoints[4] = new Rect(927, 154, 1027, 254);
                startPoints[5] = new Rect(752, 38, 852, 138);
                startPoints[6] = new Rect(799, 493, 899, 593);
                startPoints[7] = new Rect(181, 470, 281, 570);
                startPoints[8] = new Rect(181, 470, 281, 570);
                startPoints[9] = new Rect(144, 334, 244, 434);
                startPoints[10] = new Rect(144, 192, 244, 292);
                startPoints[11] = new Rect(266, 180, 366, 280);
                startPoints[12] = new Rect(466, 109, 566, 209);
                startPoints[13] = new Rect(480, 280, 580, 380);
                startPoints[14] = new Rect(507, 384, 607, 484);
                startPoints[15] = new Rect(522, 453, 622, 553);
                startPoints[16] = new Rect(829, 142, 929, 242);
                startPoints[17] = new Rect(741, 134, 841, 234);
                startPoints[18] = new Rect(701, 80, 801, 180);
                startPoints[19] = new Rect(690, 279, 790, 379);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];

                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1013.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(R.drawable.animatiya_pyanto1);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
                    animationAlpha.setDuration(1000 + mRnd.nextInt(1000));
                    // Random start delays of up to 10 s and periods of 1 to 2 s keep the spots
                    // flickering out of step.
                    animationAlpha.setStartOffset(mRnd.nextInt(10000));
                    animationAlpha.setRepeatMode(Animation.REVERSE);
                    animationAlpha.setRepeatCount(Animation.INFINITE);

                    animationAlpha.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ListAnimatedObjects[i].startAnimation(animationAlpha);
                }
                break;
            }

            case 9: { // house
                flakes = new int[]{R.drawable.animacya_dom1, R.drawable.animacya_dom2,
                        R.drawable.animacya_dom3, R.drawable.animacya_dom4, R.drawable.animacya_dom5,
                        R.drawable.animacya_dom6, R.drawable.animacya_dom7, R.drawable.animacya_dom8,
                        R.drawable.animacya_dom9};

                // Nine rectangles in a 1200x620 frame, paired by index with the nine images and
                // scaled separately in x and y.
                Rect[] startPoints = new Rect[9];
                startPoints[0] = new Rect(484, 366, 583, 433);
                startPoints[1] = new Rect(450, 473, 493, 535);
                startPoints[2] = new Rect(862, 488, 996, 556);
                startPoints[3] = new Rect(310, 592, 373, 620);
                startPoints[4] = new Rect(219, 502, 400, 549);
                startPoints[5] = new Rect(489, 538, 578, 620);
                startPoints[6] = new Rect(2, 409, 106, 498);
                startPoints[7] = new Rect(173, 473, 195, 553);
                startPoints[8] = new Rect(210, 350, 265, 403);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];
                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1200.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
                    // Each piece fades fully in and out every 2 to 4 s, with no start delay.
                    animationAlpha.setDuration(2000 + mRnd.nextInt(2000));
                    animationAlpha.setRepeatMode(Animation.REVERSE);
                    animationAlpha.setRepeatCount(Animation.INFINITE);
                    ListAnimatedObjects[i].startAnimation(animationAlpha);
                }
                break;
            }

            case 10: { // smeshariki
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animacya_smeshariki);

                // Centred on the view width at the top, rocking 20 degrees every 1.5 s.
                RectF rectF = new RectF(Owner.getViewWidth() / 2 - 175 * bmp_factor, 0,
                        Owner.getViewWidth() / 2 + 175 * bmp_factor, 166 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationRotate = new RotateAnimation(0, -20, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 11: { // twinkling stars
                // Ten of the case-8 positions, showing star7 instead of a spot with the same
                // flicker timing.
                Rect[] startPoints = new Rect[10];
                startPoints[0] = new Rect(189, 269, 289, 365);
                startPoints[1] = new Rect(416, 442, 516, 542);
                startPoints[2] = new Rect(927, 154, 1027, 254);
                startPoints[3] = new Rect(799, 493, 899, 593);
                startPoints[4] = new Rect(181, 470, 281, 570);
                startPoints[5] = new Rect(144, 192, 244, 292);
                startPoints[6] = new Rect(466, 109, 566, 209);
                startPoints[7] = new Rect(507, 384, 607, 484);
                startPoints[8] = new Rect(829, 142, 929, 242);
                startPoints[9] = new Rect(701, 80, 801, 180);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];
                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1013.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(R.drawable.star7);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
                    animationAlpha.setDuration(1000 + mRnd.nextInt(1000));
                    animationAlpha.setStartOffset(mRnd.nextInt(10000));
                    animationAlpha.setRepeatMode(Animation.REVERSE);
                    animationAlpha.setRepeatCount(Animation.INFINITE);

                    animationAlpha.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ListAnimatedObjects[i].startAnimation(animationAlpha);
                }
                break;
            }

            case 12: {
                flakes = new int[]{R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto5};

                // Three copies of one 400-unit spot drifting through setPyatno. The view must
                // exceed 400*bmp_factor in both directions.
                maxSize = new Point((int) (400 * bmp_factor), (int) (400 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    int x = mRnd.nextInt((int) (Owner.getViewWidth() - (400 * bmp_factor)));
                    int y = mRnd.nextInt((int) (Owner.getViewHeight() - (400 * bmp_factor)));

                    setBounds(ListAnimatedObjects[i], x, y, x + 400 * bmp_factor, y + 400 * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setPyatno(ListAnimatedObjects[i]);
                }
                break;
            }

            case 13: { // koleso4
                // Wheel centres in design coordinates relative to Left and Top. The last two use
                // radius 62.25 instead of 41.5. At bmp_factor 1, wheel 0 spans x 385.5 to 468.5
                // past Left.
                PointF[] Points = new PointF[12];

                Points[0] = new PointF(427, 498);
                Points[1] = new PointF(351, 498);
                Points[2] = new PointF(273, 498);
                Points[3] = new PointF(197, 498);
                Points[4] = new PointF(122, 498);
                Points[5] = new PointF(46, 498);
                Points[6] = new PointF(503, 498);
                Points[7] = new PointF(579, 498);
                Points[8] = new PointF(881, 499);
                Points[9] = new PointF(954, 499);
                Points[10] = new PointF(789, 477);
                Points[11] = new PointF(673, 477);

                ListAnimatedObjects = new AnimatedImageView[Points.length];

                for (int i = 0; i < Points.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(R.drawable.animacya_koleso4);
                    float r = 41.5f * ((i < Points.length - 2) ? 1 : 1.5f);

                    setBounds(ListAnimatedObjects[i], Left + (Points[i].x - r) * bmp_factor,
                            Top + (Points[i].y - r) * bmp_factor,
                            Left + (Points[i].x + r) * bmp_factor,
                            Top + (Points[i].y + r) * bmp_factor);

                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    // The pivot r*bmp_factor is the centre of the wheel's view; each wheel turns
                    // once per 2.5 s.
                    Animation animationRotate = new RotateAnimation(0, 359, r * bmp_factor, r * bmp_factor);
                    animationRotate.setDuration(2500);
                    animationRotate.setRepeatCount(Animation.INFINITE);
                    ListAnimatedObjects[i].startAnimation(animationRotate);
                }
                break;
            }

            case 14: { // chasy2
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_chasy2);

                // A 9x63-unit piece turning once per 10 s about a point 50.5 units below its top,
                // rather than about its centre at 31.5.
                RectF rect = new RectF(Left + 837 * bmp_factor, 31 * bmp_factor, Left + 846 * bmp_factor, 94 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rect);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationRotate = new RotateAnimation(0, 359, rect.width() / 2, 50.5f * bmp_factor);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 15: { // mama na kuhne
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_mama_na_kuhne);

                // Fades fully in and out, 5 s each way.
                RectF rect = new RectF(Left + 546 * bmp_factor, 328 * bmp_factor, Left + 690 * bmp_factor, 416 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rect);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationAlpha = new AlphaAnimation(0.0f, 1.0f);
                animationAlpha.setDuration(5000);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationAlpha);
                break;
            }

            case 16: {
                flakes = new int[]{R.drawable.animaciya_perekati_pole};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[5];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // Rolls between 330 and 554 design units from the top; case 24 uses 554 to 615
                    // with larger sprites.
                    setPerekatiPole(ListAnimatedObjects[i], mRnd.nextInt(8000), (int) (330 * bmp_factor), (int) (554 * bmp_factor));
                }
                break;
            }

            case 17: { // volny
                flakes = new int[]{R.drawable.animaciya_volny1, R.drawable.animaciya_volny2,
                        R.drawable.animaciya_volny3, R.drawable.animaciya_volny4, R.drawable.animaciya_volny5};

                RectF[] Coords = new RectF[5];
                // Five overlapping strips. All of their coordinates, including width + 20, are
                // multiplied by bmp_factor below.
                Coords[0] = new RectF(-10, 330, Owner.getViewWidth() + 20, 450);
                Coords[1] = new RectF(-10, 383, Owner.getViewWidth() + 20, 533);
                Coords[2] = new RectF(-10, 436, Owner.getViewWidth() + 20, 556);
                Coords[3] = new RectF(-10, 489, Owner.getViewWidth() + 20, 609);
                Coords[4] = new RectF(-10, 542, Owner.getViewWidth() + 20, 620);

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[Coords.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], Coords[i].left * bmp_factor, Coords[i].top * bmp_factor,
                            Coords[i].right * bmp_factor, Coords[i].bottom * bmp_factor);

                    Animation animationMove = new TranslateAnimation(0, 10 * bmp_factor, 0, 0);
                    // Periods from 1000 to 1800 ms in steps of 200 keep the strips out of phase as
                    // they drift 10 units right and back.
                    animationMove.setDuration(1000 + i * 200);
                    animationMove.setRepeatMode(Animation.REVERSE);
                    animationMove.setRepeatCount(Animation.INFINITE);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    ListAnimatedObjects[i].startAnimation(animationMove);
                }
                break;
            }

            case 18: { // salut pyatna
                flakes = new int[]{R.drawable.animatiya_pyanto1, R.drawable.animatiya_pyanto2,
                        R.drawable.animatiya_pyanto3, R.drawable.animatiya_pyanto4,
                        R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto6,
                        R.drawable.animatiya_pyanto7, R.drawable.animatiya_pyanto8};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                // Eight empty views; setSalut assigns their images and positions.
                ListAnimatedObjects = new AnimatedImageView[8];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                }

                setSalut();
                break;
            }

            case 19: { // fixiki
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_fixiki);
                RectF rectF = new RectF(Owner.getViewWidth() / 2 - 169 * bmp_factor, 0, Owner.getViewWidth() / 2 + 169 * bmp_factor, 104 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // Rocks 14 degrees every 1.5 s about a point 48 units down at the horizontal
                // centre.
                Animation animationRotate = new RotateAnimation(0, -14, rectF.width() / 2, 48 * bmp_factor);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 20: { // moving butterfly
                flakes = new int[]{R.drawable.animaciya_babochka_1, R.drawable.animaciya_babochka_2,
                        R.drawable.animaciya_babochka_3, R.drawable.animaciya_babochka_4,
                        R.drawable.animaciya_babochka_5, R.drawable.animaciya_strekoza_1,
                        R.drawable.animaciya_strekoza_2, R.drawable.animaciya_strekoza_3,
                        R.drawable.animaciya_strekoza_4, R.drawable.animaciya_strekoza_5};

                // A single sprite of 204x158 units.
                maxSize = new Point((int) (204 * bmp_factor), (int) (158 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setBabochkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 21: { // romashki
                flakes = new int[]{R.drawable.animaciya_romashka1, R.drawable.animaciya_romashka2,
                        R.drawable.animaciya_romashka3, R.drawable.animaciya_romashka4,
                        R.drawable.animaciya_romashka5, R.drawable.animaciya_romashka6,
                        R.drawable.animaciya_romashka7, R.drawable.animaciya_romashka8,
                        R.drawable.animaciya_romashka9};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // A fixed 0.6 alpha keeps these sprites faint behind the level.
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setRomashkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 22: { // aquarium
                flakes = new int[]{R.drawable.animaciya_rybka01, R.drawable.animaciya_rybka02,
                        R.drawable.animaciya_rybka03};
                flakes2 = new int[]{R.drawable.animaciya_rybka1, R.drawable.animaciya_rybka2, R.drawable.animaciya_rybka3};

                // Four sprites of 160x115 units.
                maxSize = new Point((int) (160 * bmp_factor), (int) (115 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[4];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRybkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 23: { // romashki curl
                flakes = new int[]{R.drawable.animaciya_romashka1, R.drawable.animaciya_romashka2,
                        R.drawable.animaciya_romashka3, R.drawable.animaciya_romashka4,
                        R.drawable.animaciya_romashka5, R.drawable.animaciya_romashka6,
                        R.drawable.animaciya_romashka7, R.drawable.animaciya_romashka8,
                        R.drawable.animaciya_romashka9};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRomashkaCurl(ListAnimatedObjects[i]);
                }
                break;
            }

            case 24: {
                flakes = new int[]{R.drawable.animaciya_perekati_pole};

                maxSize = new Point((int) (150 * bmp_factor), (int) (150 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setPerekatiPole(ListAnimatedObjects[i], mRnd.nextInt(8000), (int) (554 * bmp_factor), (int) (615 * bmp_factor));
                }
                break;
            }

            case 25: { // rising colored balloons
                flakes = new int[]{R.drawable.animaciya_sharik1, R.drawable.animaciya_sharik2,
                        R.drawable.animaciya_sharik3, R.drawable.animaciya_sharik4, R.drawable.animaciya_sharik5,
                        R.drawable.animaciya_sharik6, R.drawable.animaciya_sharik7};

                maxSize = new Point((int) (141 * bmp_factor), (int) (250 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[5];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setSharikUp(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }
                break;
            }

            case 26: {
                flakes = new int[]{R.drawable.animaciya_parovozik01, R.drawable.animaciya_parovozik02,
                        R.drawable.animaciya_avtobus01, R.drawable.animaciya_avtobus02,
                        R.drawable.animaciya_gruzovik01};
                flakes2 = new int[]{R.drawable.animaciya_parovozik1, R.drawable.animaciya_parovozik1,
                        R.drawable.animaciya_avtobus1, R.drawable.animaciya_avtobus1,
                        R.drawable.animaciya_gruzovik1};

                maxSize = new Point((int) (527 * bmp_factor), (int) (234 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                // objects go in pairs
                for (int i = 0; i < ListAnimatedObjects.length / 2; i++) {
                    // Views come in pairs, image then frame animation, so two slots make one
                    // vehicle and the loop runs length/2 times. The image set here is replaced by
                    // setParovozikPath.
                    ListAnimatedObjects[i * 2] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i * 2]);
                    ListAnimatedObjects[i * 2].setImageResource(flakes[i]);

                    ListAnimatedObjects[i * 2 + 1] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i * 2 + 1]);
                    setParovozikPath(ListAnimatedObjects[i * 2], ListAnimatedObjects[i * 2 + 1]);
                }
                break;
            }

            case 28: { // comets and stars
                flakes = new int[]{R.drawable.animaciya_kometa, R.drawable.animaciya_kometa02,
                        R.drawable.animaciya_kometa03};

                maxSize = new Point((int) (403 * bmp_factor), (int) (128 * bmp_factor));
                // Two comets in slots 0 and 1, then the same four pulsing stars as case 1 in slots
                // 2 to 5.
                ListAnimatedObjects = new AnimatedImageView[6];

                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setKometaPath(ListAnimatedObjects[i]);
                }

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);

                RectF rectF = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor,
                        CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                Animation animationAlpha = new AlphaAnimation(0.5f, 1);
                animationAlpha.setDuration(1000);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationAlpha);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);

                RectF rectF1 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[3]);

                animationAlpha = new AlphaAnimation(0.2f, 1);
                animationAlpha.setDuration(1300);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationAlpha);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);

                RectF rectF2 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationAlpha = new AlphaAnimation(0.3f, 1);
                animationAlpha.setDuration(1600);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationAlpha);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);

                RectF rectF3 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationAlpha = new AlphaAnimation(0.1f, 1);
                animationAlpha.setDuration(1400);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationAlpha);
                break;
            }

            case 29: { // snowflakes 3D
                flakes = new int[]{R.drawable.animatiya_snezhinki1, R.drawable.animatiya_snezhinki2,
                        R.drawable.animatiya_snezhinki3, R.drawable.animatiya_snezhinki4,
                        R.drawable.animatiya_snezhinki5, R.drawable.animatiya_snezhinki6,
                        R.drawable.animatiya_snezhinki7, R.drawable.animatiya_snezhinki8,
                        R.drawable.animatiya_snezhinki9, R.drawable.animatiya_snezhinki10,
                        R.drawable.animatiya_snezhinki11, R.drawable.animatiya_snezhinki12,
                        R.drawable.animatiya_snezhinki13, R.drawable.animatiya_snezhinki14,
                        R.drawable.animatiya_snezhinki15, R.drawable.animatiya_snezhinki16,
                        R.drawable.animatiya_snezhinki17, R.drawable.animatiya_snezhinki18,
                        R.drawable.animatiya_snezhinki19, R.drawable.animatiya_snezhinki20};

                maxSize = new Point((int) (150 * bmp_factor), (int) (150 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[10];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setSnowflake3D(ListAnimatedObjects[i], mRnd.nextInt(8000));
                }
                break;
            }

            case 30: { // snowflakes curl
                flakes = new int[]{R.drawable.animatiya_snezhinki1, R.drawable.animatiya_snezhinki2,
                        R.drawable.animatiya_snezhinki3, R.drawable.animatiya_snezhinki4,
                        R.drawable.animatiya_snezhinki5, R.drawable.animatiya_snezhinki6,
                        R.drawable.animatiya_snezhinki7, R.drawable.animatiya_snezhinki8,
                        R.drawable.animatiya_snezhinki9, R.drawable.animatiya_snezhinki10,
                        R.drawable.animatiya_snezhinki11, R.drawable.animatiya_snezhinki12,
                        R.drawable.animatiya_snezhinki13, R.drawable.animatiya_snezhinki14,
                        R.drawable.animatiya_snezhinki15, R.drawable.animatiya_snezhinki16,
                        R.drawable.animatiya_snezhinki17, R.drawable.animatiya_snezhinki18,
                        R.drawable.animatiya_snezhinki19, R.drawable.animatiya_snezhinki20};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRomashkaCurl(ListAnimatedObjects[i]);
                }
                break;
            }

            case 31: { // rockets and twinkling stars
                flakes = new int[]{R.drawable.animaciya_raketa01, R.drawable.animaciya_raketa02,
                        R.drawable.animaciya_raketa03, R.drawable.animaciya_raketa04};

                // Both rockets use one frame animation resource, started once here; setRaketaUp
                // only swaps the still image on each flight.
                maxSize = new Point((int) (127 * bmp_factor), (int) (300 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[6];

                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_raketa1);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();
                    ListAnimatedObjects[i].setAlpha(0.4f);
                    setRaketaUp(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);
                RectF rectF = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor, CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                Animation animationAlpha = new AlphaAnimation(0.5f, 1);
                animationAlpha.setDuration(1000);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationAlpha);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);
                RectF rectF1 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[3]);
                animationAlpha = new AlphaAnimation(0.2f, 1);
                animationAlpha.setDuration(1300);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationAlpha);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);
                RectF rectF2 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationAlpha = new AlphaAnimation(0.3f, 1);
                animationAlpha.setDuration(1600);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationAlpha);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);
                RectF rectF3 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationAlpha = new AlphaAnimation(0.1f, 1);
                animationAlpha.setDuration(1400);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationAlpha);
                break;
            }

            case 32: { // rising hot-air balloon
                flakes = new int[]{R.drawable.animaciya_vozd_shar1, R.drawable.animaciya_vozd_shar2,
                        R.drawable.animaciya_vozd_shar3};

                maxSize = new Point((int) (213 * bmp_factor), (int) (300 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setVozdushnyjShar2Up(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }
                break;
            }

            case 33: { // aircraft plane
                flakes = new int[]{R.drawable.animaciya_samoletik1};
                // Two planes sharing one image, each flying independently.
                maxSize = new Point((int) (300 * bmp_factor), (int) (72 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setSamoletikPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 34: { // moving plane
                flakes = new int[]{R.drawable.animaciya_samolet01, R.drawable.animaciya_samolet02,
                        R.drawable.animaciya_samolet03, R.drawable.animaciya_samolet04, R.drawable.animaciya_samolet05,
                        R.drawable.animaciya_samolet06, R.drawable.animaciya_samolet07, R.drawable.animaciya_samolet08};

                // One 600x148-unit plane whose frame background is started here; setSamoletPath
                // moves it.
                maxSize = new Point((int) (600 * bmp_factor), (int) (148 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < 1; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_samolet);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();

                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setSamoletPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 35: { // jellyfish
                flakes = new int[]{R.drawable.animaciya_meduza01, R.drawable.animaciya_meduza02,
                        R.drawable.animaciya_meduza03};
                flakes2 = new int[]{R.drawable.animaciya_meduza1, R.drawable.animaciya_meduza2, R.drawable.animaciya_meduza3};

                maxSize = new Point((int) (112 * bmp_factor), (int) (183 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setMeduzaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 36: { // podlodka aquarium
                flakes = new int[]{R.drawable.animaciya_podlodka01, R.drawable.animaciya_podlodka02,
                        R.drawable.animaciya_podlodka03, R.drawable.animaciya_podlodka04};

                // All four entries are the same frame animation, so only the still image varies
                // between setRybkaPath trips.
                flakes2 = new int[]{R.drawable.animaciya_podlodka1, R.drawable.animaciya_podlodka1,
                        R.drawable.animaciya_podlodka1, R.drawable.animaciya_podlodka1};

                maxSize = new Point((int) (585 * bmp_factor), (int) (297 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRybkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 37: { // moving NLO
                flakes = new int[]{R.drawable.animaciya_nlo01, R.drawable.animaciya_nlo02,
                        R.drawable.animaciya_nlo03, R.drawable.animaciya_nlo04, R.drawable.animaciya_nlo05};

                // Reuses setSamoletPath for a 300x159-unit sprite.
                maxSize = new Point((int) (300 * bmp_factor), (int) (159 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < 1; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_nlo1);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();

                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setSamoletPath(ListAnimatedObjects[i]);
                }
                break;
            }
        }
    }

	/**
	 * Decodes the level background (.jpg) through getImageFromObb and sets it as this layout's
	 * background.
	 */
	public void setLevelBackground() {
		BitmapDrawable levelBackground = new BitmapDrawable(Owner.getResources(), getImageFromObb(levels[current_level_num].background, ".jpg"));
		GameView.this.setBackground(levelBackground);
	}

	/**
	 * Creates a new thread on each call; ClearLevel interrupts the previous one first.
	 */
	public void startShowStarsTread() {
		showStarsThread = new Thread(new showStarsRunnable());
		showStarsThread.start();
	}

	/**
	 * Запуск создания уровня
	 */
	private void StartLevel() {
		// Posted so the rebuild runs on the UI thread after the current touch or key event. Order
		// matters here. The old views go first, then the list picture sets the scale. The animated
		// layer is added after the list picture but before the pieces, so it draws between them.
		// The star thread starts last, once the pieces exist.
		post(new Runnable() {
			public void run() {
				isStartingLevel = true;
				
				ClearLevel();
				// Guards against a stale static index by resetting it to the first level.
				if (current_level_num >= levels.length) {
					current_level_num = 0;
				}
				// Both arrays are sized to the level's item count, and each CreateLevelType method
				// fills every slot.
				ListClearObjects = new ShadowImageView[levels[current_level_num].items.size()];

				ListObjects = new MovingImageView[levels[current_level_num].items.size()];
				//Фон уровня:
				BitmapDrawable levelBackground = new BitmapDrawable(Owner.getResources(), getImageFromObb(levels[current_level_num].background, ".jpg"));
		    	GameView.this.setBackground(levelBackground);
				// The overlay is added only for animatedBackground code 0 with a levelType other
				// than 7. Code 0 still gets a random animation below when animation is enabled.
				if ((levels[current_level_num].animatedBackground == 0 && levels[current_level_num].levelType != 7)) {
					//Затеняющий экран Layout:
					GlassView = new ImageView(Owner);
					GlassView.setBackgroundColor(0x80FFFFFF);
					setBounds(GlassView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
					addView(GlassView);
				} else {
					GlassView = null;
				}

				
				//Создаем каркас уровня:
				int level_type = levels[current_level_num].levelType;
				// levelType 0 means a random choice among types 1, 2 and 4: nextInt(3)+1 gives 1,
				// 2 or 3, and 3 is mapped to 4, each with chance 1/3.
				if (level_type == 0) {
					level_type = mRnd.nextInt(3) + 1;
					if (level_type == 3) {
						level_type = 4;
					}
				}

				// Cleared before a new layer may be created below; ClearLevel has already removed
				// the old one.
				AnimationLayout = null;

				//Создаем наш список объектов:
				ListBackground = new ImageView(Owner);
				// The list picture is loaded before the scale is known, because its intrinsic size
				// drives the scale.
				ListBackground.setImageBitmap(getImageFromObb(levels[current_level_num].list, ".png"));

				Resources r = getResources();
				// factor fits the 620-unit field height to the view. factor_width is the list
				// width in units where its height is 620, and factor_width_screen fits that width
				// into the view minus 50 dp. Example: a 1280x720 view at density 2 with a 1200x620
				// list gives factor 1.161 and (1280 - 100)/1200 = 0.983, so 0.983 is used.
				float factor = Owner.getViewHeight() / 620.0f;
				// Doubling undoes the half-sampling that isScaledBitmaps applies on decode, so
				// sizes are compared as for full-size assets.
				float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
				float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
				float factor_width = width / (height / 620.0f);
				float factor_width_screen = (Owner.getViewWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics())) / factor_width;
				//Берём меньший из факторов, чтобы поле поместилось на экран:

				if (factor_width_screen < factor) {
					screen_factor = factor_width_screen;
				} else {
					screen_factor = factor;
				}
				bmp_factor = screen_factor;

				// Type 1 pushes the list to the right edge, type 5 to the left edge, and the other
				// types centre it. Example: a 1200-unit list at 0.983 is 1180 px wide; on a 1280
				// px view type 1 centres it at 1280 - 590 = 690.
				if (level_type == 1) {
					CenterX = Owner.getViewWidth() - ((factor_width * bmp_factor) / 2.0f);
				} else if (level_type == 5) {
					CenterX = ((factor_width * bmp_factor) / 2.0f);
				} else {
					CenterX = Owner.getViewWidth() / 2.0f;
				}

				// Centres the 620-unit field vertically, e.g. (720 - 609.5)/2 is about 55 px. Left
				// is the list's left edge.
				Top = (Owner.getViewHeight() - (620.0f * bmp_factor)) / 2.0f;
				Left = (CenterX - (factor_width * bmp_factor) / 2.0f);
				addView(ListBackground);
				

				//Анимация заднего фона:
				if (level_type != 5) {
					// Type 5 never gets an animated background, and no type gets one while the
					// setting is off.
					if (isAnimateBackground) {
						makeAnimatedBackground(levels[current_level_num].animatedBackground);
					}
				}
								
				if (level_type == 1) {
					CreateLevelType1();
				} else if (level_type == 2) {
					CreateLevelType2();
				} else if (level_type == 3) {
					CreateLevelType3();
				} else if (level_type == 4) {
					CreateLevelType4();
				} else if (level_type == 5) {
					CreateLevelType5();
				} else if (level_type == 6) {
					CreateLevelType6();
				} else if (level_type == 7) {
					CreateLevelType7();
				}
				// Stars start only after the pieces exist, because the thread reads ListObjects
				// and each piece's shadow.
				if (isStars) {
					startShowStarsTread();
				}
				isStartingLevel = false;
			}
		});
	}
	

	/**
	 * Type 1: the list sits at the right, pieces start stacked at the left edge at random heights,
	 * and their shadows appear on the list at each item's x0 and y0.
	 */
	void CreateLevelType1() {
		float x_scale = bmp_factor;
		float y_scale = bmp_factor;

		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		// The list spans factor_width*bmp_factor by 620*bmp_factor, centred on CenterX and
		// starting at Top.
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		// Item i is stored at its shuffled slot, so array order differs from item order.
		// mObjectNumber keeps the item index for the sound and completion lookups.
		ObjectLevelPosition = getRandomIndexes(levels[current_level_num].items.size());
		for (int i = 0; i < levels[current_level_num].items.size(); i++) {

			int position = ObjectLevelPosition[i];
			//Строим фигуру:
			ListClearObjects[position] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			// Shadow and piece come from the same asset, with the piece scaled by bmp_factor; the
			// shadow bounds use the scaled piece size.
			ListObjects[position] = newDecodeResourceWithSize(levels[current_level_num].items.get(i).pictureResource, bmp_factor);
			ListObjects[position].mClearObject = ListClearObjects[position];
			ListObjects[position].mObjectNumber = i;

			float obj_height = ListObjects[position].getBitmapHeight();
			float obj_width = ListObjects[position].getBitmapWidth();

			// A random top in [0, view height - piece height), which requires the view to be
			// taller than the piece.
			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);
			setBounds(ListObjects[position], 0, level_heigth, obj_width, level_heigth + obj_height);
			// The target is centred on CenterX + x0*scale and Top + y0*scale. For example, x0 =
			// -300 at scale 0.983 with CenterX 690 puts the centre at about 395.
			setBounds(ListClearObjects[position], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
																	Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
																	CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
																	Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2 + obj_height);

			
			//Анимация:
			Animation basicAnimation0= new ScaleAnimation(0f, 1.2f, 0f, 1.2f);
			// Shadows pop in one after another, 200 ms apart: scale 0 to 1.2 over 500 ms from the
			// top-left corner, after which the listener shrinks each back to 1 over 500 ms.
			basicAnimation0.setDuration(500);
			basicAnimation0.setStartOffset(i*200);
			final int finalI = position;
			basicAnimation0.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					Animation base_animation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
					base_animation.setDuration(500);
					ListClearObjects[finalI].startAnimation(base_animation);
				}

				public void onAnimationRepeat(Animation animation) {					
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			
			ListClearObjects[position].startAnimation(basicAnimation0);
			
		}
			
		
		// Plays the level's intro clip, then marks the level as in play and records its start
		// time.
		soundFromObb(levels[current_level_num].sound);
		
		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	/**
	 * Type 2: pieces sit right on their targets but turned by a random angle, with a shadow of the
	 * unrotated size underneath.
	 */
	void CreateLevelType2() {
		float x_scale = bmp_factor;
		float y_scale = bmp_factor;

		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		for (int i = 0; i < levels[current_level_num].items.size(); i++) {
			//Строим фигуру:
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = newDecodeResourceWithSize2(levels[current_level_num].items.get(i).pictureResource, bmp_factor);
			ListObjects[i].mClearObject = ListClearObjects[i];
			ListObjects[i].mObjectNumber = i;

			float obj_height = ListObjects[i].getBitmapHeight();
			float obj_width = ListObjects[i].getBitmapWidth();

			// The piece's view is a square as wide as the piece's diagonal, so any rotation fits
			// inside. For example, 60x80 gives radius 50 and a 100 px box.
			float obj_radius = (float)Math.sqrt(((obj_height / 2.0f)*(obj_height / 2.0f)) + ((obj_width / 2.0f)*(obj_width / 2.0f)));
			float obj_size = obj_radius*2;

			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);
			float left = CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_size / 2;
			float top = Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_size / 2;
			float right = CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_size / 2;
			float bottom = Top + (levels[current_level_num].items.get(i).y0 * y_scale) + obj_size / 2;
			setBounds(ListObjects[i], left, top, right, bottom);
			((RotateImageView) ListObjects[i])
					.setCentralPoint(obj_size / 2,
							obj_size / 2);
			// A random starting angle from 30 to 329 degrees, never close to upright.
			ListObjects[i].setAngle(mRnd.nextInt(300) + 30);

			setBounds(ListClearObjects[i], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
					CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) + obj_height / 2);

			//Анимация:
			Animation basicAnimation0= new ScaleAnimation(0f, 1.2f, 0f, 1.2f, obj_width / 2, obj_height / 2);
			basicAnimation0.setDuration(500);
			basicAnimation0.setStartOffset(i*200);
			final int finalI = i;
			basicAnimation0.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					Animation base_animation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, obj_width / 2, obj_height / 2);
					base_animation.setDuration(500);
					ListClearObjects[finalI].startAnimation(base_animation);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});

			ListClearObjects[i].startAnimation(basicAnimation0);

			// Intro: the piece fades in while spinning once over the set's 800 ms. When that spin
			// ends, its listener turns the piece from 0 to its stored angle at 400 ms per full
			// turn, so 90 degrees takes 100 ms.
			Animation rotate = new RotateAnimation(0f, 359f,
					obj_size / 2, obj_size / 2);
			rotate.setRepeatMode(Animation.REVERSE);

			rotate.setStartOffset(i*200);
			rotate.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					Animation rotate_end = new RotateAnimation(0f, ListObjects[finalI].getAngle(),
							obj_size / 2, obj_size / 2);
					rotate_end.setDuration((long)(400.0f * ListObjects[finalI].getAngle() / 360.0f));
					ListObjects[finalI].startAnimation(rotate_end);

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});

			Animation alphaAnimation0= new AlphaAnimation(0f, 1.0f);
			AnimationSet s = new AnimationSet(true);
            s.setDuration(800);
            s.setStartOffset(i*200);
            s.addAnimation(alphaAnimation0);
			s.addAnimation(rotate);
			ListObjects[i].startAnimation(s);

		}

		soundFromObb(levels[current_level_num].sound);

		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	/**
	 * Type 3: each piece is a ColorImageView built with the picture name and showing the item's
	 * colour drawable, docked in a row along the bottom. Its shadow sits on the list at x0 and y0.
	 */
	void CreateLevelType3() {

		float x_scale = bmp_factor;
		float y_scale = bmp_factor;

		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		//Перемешиваем массив позиций:
		int[] randompos = getRandomIndexes(levels[current_level_num].items.size());
		for (int i = 0; i < levels[current_level_num].items.size(); i++) {

			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new ColorImageView(Owner, this, levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i].setImageBitmap(BitmapFactory.decodeResource(getResources(), levels[current_level_num].items.get(i).colorResource));
			ListObjects[i].mClearObject = ListClearObjects[i];
			ListObjects[i].mObjectNumber = i;
			addView(ListObjects[i]);
			float obj_height = ListClearObjects[i].getBitmap().getHeight() * bmp_factor;
			float obj_width = ListClearObjects[i].getBitmap().getWidth() * bmp_factor;
			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);

			final MovingImageView listPicture = ListObjects[i];
			// The dock row is items*100 units wide and centred on CenterX; randompos picks each
			// piece's cell. Example: with 3 items, scale 1 and CenterX 600, the cells start at
			// 450, so cell 2 spans 650 to 750, in a band 100 units tall at the bottom.
			setBounds(listPicture, CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
					+ (randompos[i] * 100.0f)*x_scale, Owner.getViewHeight() - 100.0f * y_scale,
					CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
							+ ((randompos[i] + 1) * 100.0f)*x_scale, Owner.getViewHeight());
			// Records the top-left corner of the piece's cell in the piece.
			listPicture.setDockPoint(CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
							+ (randompos[i] * 100.0f) * x_scale, Owner.getViewHeight() - 100.0f * y_scale);
			setBounds(ListClearObjects[i], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
					CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2 + obj_height);

			//Анимация:
			Animation basicAnimation0= new AlphaAnimation(0f, 1.0f);
			basicAnimation0.setDuration(500);
			basicAnimation0.setStartOffset(i*200);
			// One AlphaAnimation instance drives both the shadow and the piece, so they fade in
			// together.
			ListClearObjects[i].startAnimation(basicAnimation0);
			listPicture.startAnimation(basicAnimation0);

		}

		// Moves the list picture to the end of the child order, so it draws above the shadows and
		// pieces added before it.
		ListBackground.bringToFront();
		soundFromObb(levels[current_level_num].sound);

		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	
	/**
	 * Type 4: pieces are DrawImageViews laid exactly over their shadows at x0 and y0, in item
	 * order, with no shuffle.
	 */
	void CreateLevelType4()
	{
        float bmp_headerFactor = bmp_factor;
		
		// The list width in 620-high units, the quantity the other types call factor_width. The
		// isScaledBitmaps doubling appears in both numerator and denominator and cancels out.
		float backWidth=(isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth()/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);

    	
        for(int i = 0; i < levels[current_level_num].items.size(); i++)          	 
        {   
        	ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
            ListObjects[i] = newDecodeResourceWithSize3(levels[current_level_num].items.get(i).pictureResource,bmp_factor);
            ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            
        	// The size comes from the bitmap the view holds, which newDecodeResourceWithSize3 has
        	// already scaled.
        	float obj_height = ListObjects[i].getBitmap().getHeight();
        	float obj_width = ListObjects[i].getBitmap().getWidth(); 

    		float y = mRnd.nextInt(Owner.getViewHeight()-(int)obj_height);

    		
        	setBounds(ListObjects[i], CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);

            setBounds(ListClearObjects[i], CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);
            
            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f, obj_width/2, obj_height/2); //(fromX, toX, fromY, toY, pivotX, pivotY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            // The same staggered pop-in as type 1, but about the shadow's centre.
            animation.setStartOffset(i*200);
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1, obj_width/2, obj_height/2); //(fromX, toX, fromY, toY, pivotX, pivotY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
        }
        soundFromObb(levels[current_level_num].sound);
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
		isStartingLevel = false;
		
	}
	
	/**
	 * Type 5: pieces are ApplicationImageViews placed by each item's listX0 and listY0 on the list
	 * at the left, and their rotated shadows sit in the free space to the right. Every item must
	 * be an ApplicationPictureItem.
	 */
	void CreateLevelType5()
	{

		final float bmp_headerFactor = bmp_factor;
		
		float backWidth=(isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth()/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);

		    	
		getRandomIndexes(levels[current_level_num].items.size());

		// The centre of the space right of the list in a 1200-unit-wide field. With a 600-unit
		// list, X0 = (600 + 300)*bmp_factor = 900*bmp_factor.
		final float X0=(backWidth+(1200-backWidth)/2)*bmp_headerFactor;
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
            
			ListObjects[i] = new ApplicationImageView(Owner,this);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);
            
        	float obj_height = ListClearObjects[i].getBitmap().getHeight()*this.bmp_factor;
        	float obj_width = ListClearObjects[i].getBitmap().getWidth()*this.bmp_factor;
            
      		ApplicationPictureItem listItem=(ApplicationPictureItem)levels[current_level_num].items.get(i);
      	    // Piece positions are measured from the view's left edge rather than CenterX, since
      	    // the list is left-aligned for this type.
      	    final RectF aRectF=new RectF(	listItem.listX0*bmp_headerFactor-obj_width/2,
      	    		Top+listItem.listY0*bmp_headerFactor-obj_height/2, 
      					listItem.listX0*bmp_headerFactor+obj_width/2,
      					Top+listItem.listY0*bmp_headerFactor+obj_height/2);
      	    
      		setBounds(ListObjects[i], aRectF);
			((ApplicationImageView)ListObjects[i]).setStrokeWidth(Owner.getViewHeight()/200);
			((ApplicationImageView)ListObjects[i]).setRotateAngle(listItem.rotateAngle);
			((ApplicationImageView)ListObjects[i]).setImageBitmap(getImageFromObb(levels[current_level_num].items.get(i).pictureResource,".png"),bmp_factor);
            

           
            setBounds(ListClearObjects[i], X0  
            +levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
            +levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, X0 +
			levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);

            // The target is turned by the same rotateAngle given to the piece, so the shadow
            // matches the piece's outline.
            ListClearObjects[i].setRotation(listItem.rotateAngle);
            
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setStartOffset(i*200);
            
            ListClearObjects[i].startAnimation(alphaAnimation);

		    // The same AlphaAnimation instance fades in the shadow and the piece together.
		    ListObjects[i].startAnimation(alphaAnimation);
		}
		soundFromObb(levels[current_level_num].sound);
		
		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
		
	}
	
	/**
	 * Type 6 builds a word. Each piece is a SymbolImageView passed the item's colorResource and
	 * sized as a square of the level's symbol width. Pieces sit in a bottom row in shuffled order,
	 * while the targets form a row across the middle in item order, so the targets spell the word.
	 */
	void CreateLevelType6()
	{

		float bmp_headerFactor = bmp_factor;
		
		float backWidth=(isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth()/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);

		final int[] positionArray = getRandomIndexes(levels[current_level_num].items.size());
        	
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new SymbolImageView(Owner,this,levels[current_level_num].items.get(i).colorResource);
			ListObjects[i].setImageBitmap(
					getImageFromObb(levels[current_level_num].items.get(i).pictureResource, ".png"), bmp_factor);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);

            // Requires the level to be a WordLevelItem; height and width are both the symbol
            // width.
            final float obj_height = ((WordLevelItem) levels[current_level_num]).getSymbolWidth()*this.bmp_factor;
        	final float obj_width = ((WordLevelItem) levels[current_level_num]).getSymbolWidth()*this.bmp_factor;

    		float y = mRnd.nextInt(Owner.getViewHeight()-(int)obj_height);

        	// A row of items*size, centred horizontally. Example: 4 symbols of 150 px on a
        	// 1280x720 view start the row at 340, so target i spans 340 + 150i over y 285 to 435,
        	// and a piece with shuffled position 2 docks at x 640 on the bottom edge.
        	setBounds(ListObjects[i], (Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*positionArray[i], Owner.getViewHeight()-obj_height,
        			(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*(positionArray[i]+1), Owner.getViewHeight());
        	ListObjects[i].setDockPoint((Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*positionArray[i], Owner.getViewHeight()-obj_height);
 
            setBounds(ListClearObjects[i],(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+i*obj_width, (Owner.getViewHeight()-obj_height)/2,
            		(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+(i+1)*obj_width, (Owner.getViewHeight()+obj_height)/2);
            
            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f); //(fromX, toX, fromY, toY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            // Pops in from the top-left corner, 200 ms apart per symbol.
            animation.setStartOffset(i*200);
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1); //(fromX, toX, fromY, toY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
		}

		soundFromObb(levels[current_level_num].sound);
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
        isStartingLevel = false;
	}

	/**
	 * Type 7 sorts pieces to the screen sides. Each piece starts at its x0 and y0 on the field,
	 * and its shadow goes to the side given by its colorResource: 0 left, 1 right, 2 top, 3
	 * bottom.
	 */
	void CreateLevelType7()
	{

		float bmp_headerFactor = bmp_factor;
		
		float backWidth=(isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth()/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);
		    	
		getRandomIndexes(levels[current_level_num].items.size());
		
		// Requires a MoveToSidesLevelItem. sidesItems[k] holds how many items belong to side k,
		// and sidePositions counts those already placed.
		MoveToSidesLevelItem moveToSidesLevelItem = (MoveToSidesLevelItem)levels[current_level_num];
		int[] sidePositions = new int[moveToSidesLevelItem.sidesItems.length];
		for(int i = 0; i < sidePositions.length; i++){
			sidePositions[i] = 0;
		}
		
		// draw objects
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new SymbolImageView(Owner,this,levels[current_level_num].items.get(i).colorResource);
			ListObjects[i].setImageBitmap(
					getImageFromObb(levels[current_level_num].items.get(i).pictureResource, ".png"), bmp_factor);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);

            float obj_height = moveToSidesLevelItem.getSymbolWidth()*bmp_factor;
        	float obj_width = moveToSidesLevelItem.getSymbolWidth()*bmp_factor;
                	        	
        	setBounds(ListObjects[i], CenterX+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor+obj_height/2);
        	ListObjects[i].setDockPoint(CenterX+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2);
 
        	if(levels[current_level_num].items.get(i).colorResource == 0){
        		// Centres the column of targets on its side. With 3 items of 100 px on a 720 px
        		// view, the slots start at y 210, 310 and 410.
        		float y = (Owner.getViewHeight()-moveToSidesLevelItem.sidesItems[0]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i],0, y + sidePositions[0]*obj_height,obj_width,
        				y + (sidePositions[0]+1)*obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 1){
        		float y = (Owner.getViewHeight()-moveToSidesLevelItem.sidesItems[1]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i],Owner.getViewWidth()-obj_width, y + sidePositions[1]*obj_height, Owner.getViewWidth(),
        				y + (sidePositions[1]+1)*obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 2){
        		float x = (Owner.getViewWidth()-moveToSidesLevelItem.sidesItems[2]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i], x + sidePositions[2]*obj_width, 0, x + (sidePositions[2]+1)*obj_width,
        				obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 3){
        		float x = (Owner.getViewWidth()-moveToSidesLevelItem.sidesItems[3]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i], x + sidePositions[3]*obj_width, Owner.getViewHeight()-obj_height,
        				x +  (sidePositions[3]+1)*obj_width, Owner.getViewHeight());
        	}
        	// colorResource must be between 0 and 3 here, since it indexes sidePositions.
        	sidePositions[levels[current_level_num].items.get(i).colorResource]++;

            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f); //(fromX, toX, fromY, toY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            animation.setStartOffset(i*200);
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1); //(fromX, toX, fromY, toY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
		}

		soundFromObb(levels[current_level_num].sound);
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	/**
	 * Генерация числового диапазона в рандомном порядке.<br/>
	 * Например, если необходимо получить в рандомном порядке диапазон от 0 до 9, то число
	 * number будет равно 10
	 * @param number количество чисел в диапазоне
	 * @return возвращает массив, содержащий числа от 0 до number-1, но в рандомном порядке. 
	 * Например, для получаения возможного набора чисел: {2,4,1,6,8,5,7,0,3,9}
	 */
	public static int[] getRandomIndexes(int number){
		// Builds a uniform random permutation of 0..number-1. Step i picks the k-th still-empty
		// slot, with k uniform over the number-i remaining, and writes i there. Example for 3: k =
		// 1 puts 0 in slot 1; k = 0 among slots 0 and 2 puts 1 in slot 0; 2 fills slot 2, giving
		// {1, 0, 2}. Runs in quadratic time; number 0 returns an empty array.
		int[] result = new int[number];
		for(int i = 0; i < number; i++){
			// -1 marks an empty slot, since every written value is 0 or more.
			result[i] = -1;
		}
		for(int i = 0; i < number; i++){
			int realIndex = 0;
			int indexForFind = mRnd.nextInt(number-i);
			for(int j = 0; j < number; j++){
				if(result[j] == -1){
					if(realIndex == indexForFind){
						result[j] = i;
						break;
					}
					realIndex++;
				}
			}
		}
		return result;
	}
	
	/**
	 * Detaches the six picker slots, the white backdrop, the mask and shtoraImageView. The Levels
	 * entries keep their references.
	 */
	private void ClearSelectLevels()
	{
		for (int i=0; i < Levels.length;i++)
		{	
			RecycleBitmap(Levels[i]);
		}
		RecycleBitmap(selectLevelsBackground);
		RecycleBitmap(selectLevelsMask);
		RecycleBitmap(shtoraImageView);
	}

	/**
	 * Set by StartLevel; MakeLevelIcon uses a local of the same name.
	 */
	MovingImageView[] ListObjects = null;

	// Меню выбора игры
	static int select_level_part = 0; // выбор уровней сгруппированных в 4, значение в [0, count_levels / 4]

	/**************************************************************************
	 * Процедуры интерфейсных уровней*
	 **************************************************************************/

	// nextScreen: 1 and 3 open the level selection, 2 opens the settings;
	// 3 also creates the curtain view and clears the current level
	private void startSelectLevel(final int nextScreen) { 
		// Only screen 3 creates a new transition view. Screens 1 and 2 reuse the one InitMainMenu
		// left in shtoraImageView, so the menu must have been built first.
		if (nextScreen == 3) {
			shtoraImageView = new ImageView(Owner);
			this.addView(shtoraImageView);
		}
		// Plays the closing frame animation. Its total length is the sum of all frame durations;
		// for example, 10 frames of 50 ms give 500 ms.
		shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
		AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
		animationDrawable.start();

		setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());

		long animationDuration = 0;
		for(int i = 0; i < animationDrawable.getNumberOfFrames(); i++){
			animationDuration += animationDrawable.getDuration(i);
		}

		// The timer fires on its own thread, so the screen change is posted back to the UI thread.
		// Cancelling the timer inside its task ends that thread.
		Timer timer = new Timer();
		TimerTask cs = new TimerTask(){
			public void run() {
				timer.cancel();
				shtoraImageView.post(new Runnable(){
					public void run() {
						ClearMainMenu();
						if (nextScreen == 3)
							ClearLevel();
						if (nextScreen == 1 || nextScreen == 3)
							MakeFourLevelsIcons();
						else
							if (nextScreen == 2)
								InitSettings();
						// The closing view is removed and a new one plays the opening animation.
						// After that animation's length, its background becomes transparent, so
						// the last frame no longer covers the screen.
						RecycleBitmap(shtoraImageView);

						shtoraImageView = new ImageView(Owner);
						shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
						GameView.this.addView(shtoraImageView);
						AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
						animationDrawable.start();
						setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());

						long animationDuration = 0;
						for(int i = 0; i < animationDrawable.getNumberOfFrames(); i++){
							animationDuration += animationDrawable.getDuration(i);
						}

						Timer timer1 = new Timer();
						TimerTask cs1 = new TimerTask(){
							public void run() {
								timer1.cancel();
								shtoraImageView.post(new Runnable(){
									public void run() {
										shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
									}
								});
							}
						};
						timer1.schedule(cs1, animationDuration);
					}
				});
			}
		};
		timer.schedule(cs, animationDuration);
	}

	/*******************************************************
	 * Меню "Выбор уровня"
	 *******************************************************/
	private void MakeFourLevelsIcons() {
		// Rebuilds the picker page for select_level_part. The child order is a white backdrop, up
		// to four level icons, the mask picture over them, and the page arrows above the mask.
		ClearSelectLevels();

		selectLevelsBackground = new ImageView(Owner);
		setBounds(selectLevelsBackground, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		selectLevelsBackground.setBackgroundColor(Color.WHITE);
		GameView.this.addView(selectLevelsBackground);

		// Arrow size: 50 dp wide and twice that tall, centred vertically.
		float levelRectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

		// The frames below are given in a 1200x620 design, and each axis is scaled on its own.
		float scaleWidth = Owner.getViewWidth() / 1200f;
		float scaleHeight = Owner.getViewHeight() / 620f;

		// frameFrom coordinates were given for screen resolution 1200x620
		Rect[] frameFrom = new Rect[4];
		// Four icon frames at the left, top, bottom and right of the page.
		frameFrom[0] = new Rect(105, 191, 469, 430);
		frameFrom[1] = new Rect(415, 41, 780, 280);
		frameFrom[2] = new Rect(415, 340, 780, 579);
		frameFrom[3] = new Rect(732, 191, 1096, 430);

		// parts of each frame left unpainted on the icon, same resolution
		Rect[] frameExclude = new Rect[4];
		// Each excluded corner lies inside its own frame, and icon i keeps that corner
		// transparent.
		frameExclude[0] = new Rect(402, 191, 469, 288);
		frameExclude[1] = new Rect(716, 175, 780, 280);
		frameExclude[2] = new Rect(415, 340, 485, 446);
		frameExclude[3] = new Rect(732, 322, 798, 430);

		for (int i = 0; i < frameFrom.length; i++) {
			if (select_level_part * 4 + i < levels.length) {
				// excluded part relative to the icon's own top-left corner
				Rect excludeRect = new Rect((int) ((frameExclude[i].left - frameFrom[i].left) * scaleWidth),
						(int) ((frameExclude[i].top - frameFrom[i].top) * scaleHeight),
						(int) ((frameExclude[i].right - frameFrom[i].left) * scaleWidth),
						(int) ((frameExclude[i].bottom - frameFrom[i].top) * scaleHeight));
				// Example for slot 0 at scale 1: excludeRect is (297, 0, 364, 97), the top-right
				// corner of a 364x239 icon.
				Levels[i] = newLevelIcon(select_level_part * 4 + i, frameFrom[i].width() * scaleWidth, frameFrom[i].height() * scaleHeight, excludeRect);
				setBounds(Levels[i], frameFrom[i].left * scaleWidth, frameFrom[i].top * scaleHeight,
						frameFrom[i].right * scaleWidth, frameFrom[i].bottom * scaleHeight);
				Levels[i].setScaleType(ImageView.ScaleType.FIT_XY);
				
				Animation fade = new AlphaAnimation(0, 1);
				fade.setDuration(500);
				fade.setStartOffset(i * 100);
				
				float scelX = 0.5f;
				float scelY = 0.5f;
				float scaleTo = 1.04f;
				
				float pivotX = excludeRect.left;
				float pivotY = excludeRect.top;
				// The icon grows from half size to 1.04 about a corner of its excluded part while
				// fading in: slot 0 uses left-bottom, 1 left-top, 2 right-bottom, 3 right-top.
				// Icons start 100 ms apart, and the end listener settles each to full size over
				// 300 ms.
				if (i == 0 || i == 2)
					pivotY = excludeRect.bottom;
				if (i == 2 || i == 3)
					pivotX = excludeRect.right;
				
				Animation scelAnim = new ScaleAnimation(scelX, scaleTo, scelY, scaleTo, pivotX, pivotY);
				scelAnim.setDuration(500);
				scelAnim.setStartOffset(i * 100);
				
				
				AnimationSet animSet = new AnimationSet(true);
				animSet.addAnimation(fade);
				animSet.addAnimation(scelAnim);
				
				final int finalI = i;
				final float finalX = pivotX;
				final float finalY = pivotY;
				
				animSet.setAnimationListener(new Animation.AnimationListener(){
					public void onAnimationEnd(Animation arg0) {
						Animation scelAnim1 = new ScaleAnimation(scaleTo, 1, scaleTo, 1, finalX, finalY);
						scelAnim1.setDuration(300);	
						
						Levels[finalI].startAnimation(scelAnim1);
					}
					public void onAnimationRepeat(Animation arg0) {
						
					}
					public void onAnimationStart(Animation arg0) {
						
					}
				});
				
				Levels[i].startAnimation(animSet);
			}
		}

		// The mask is added after the icons, so it draws over them, stretched over the whole view.
		selectLevelsMask = newImageView(R.drawable.select_level_fon);
		selectLevelsMask.setScaleType(ImageView.ScaleType.FIT_XY);
		setBounds(selectLevelsMask, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		
		// Levels[4] and Levels[5] are the page arrows: previous only after the first page, next
		// only when the next page's first slot (index +4) exists in levels, as paging checks.
		if (select_level_part > 0) {
			Levels[4] = newImageView(R.drawable.prev);
			Levels[4].setScaleType(ImageView.ScaleType.FIT_XY);
			setBounds(Levels[4], 0, Owner.getViewHeight() / 2 - levelRectSize, levelRectSize, Owner.getViewHeight() / 2 + levelRectSize);
			// Arrows blink between half and full alpha for as long as they are shown.
			setBlinkView(Levels[4]);
		}
		if ((select_level_part + 1) * 4 < levels.length){
			Levels[5] = newImageView(R.drawable.next);
			Levels[5].setScaleType(ImageView.ScaleType.FIT_XY);
			setBounds(Levels[5], Owner.getViewWidth() - levelRectSize, Owner.getViewHeight() / 2 - levelRectSize, Owner.getViewWidth(), Owner.getViewHeight() / 2 + levelRectSize);
			setBlinkView(Levels[5]);
		}
	}
	
/**
 * Draws a level's finished picture into an off-screen bitmap the size of the icon. The background
 * is stretched over the whole icon, the list picture is fitted inside, and every piece is drawn at
 * its target position. The piece and list bitmaps are decoded separately from the live level and
 * recycled before returning.
 */
private Bitmap MakeLevelIcon(int num, float width, float height, Rect excludeRect) {
	// An ARGB_8888 bitmap starts fully transparent, which is what the clipped-out corner keeps.
	Bitmap ret = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
	Bitmap[] ListObjects = new Bitmap[levels[num].items.size()];
	RectF[] ListObjectsRect = new RectF[levels[num].items.size()];
	
	Bitmap listBackground = getImageFromObb(levels[num].list, ".png");
	Bitmap background = getImageFromObb(levels[num].background, ".jpg");
	
	// The smaller factor is kept so the list background fits inside the icon, e.g. a 300x200 icon
	// over a 1200x620 list gives min(0.32, 0.25) = 0.25.
	float hScreenFactor = height / listBackground.getHeight();
	// hScreenFactor and wScreenFactor fit the decoded list picture to the icon's height and width.
	float wScreenFactor = width / listBackground.getWidth();

	float screen_factor = 0;
	if (wScreenFactor < hScreenFactor)
		screen_factor = wScreenFactor;
	else
		screen_factor = hScreenFactor;
	float bmp_factor = screen_factor;
	
	float grid_scale = (listBackground.getHeight() * bmp_factor / 620f); // уменьшаем сетку, так как изображение объектов приходит в размере с учетом неуменьшения
	// The list's decoded height serves as the 620-unit grid, so positions stay in proportion to
	// the decoded pieces. A 620 px list at factor 0.25 gives grid_scale 0.25; a half-sampled 310
	// px list gives 0.125, with the pieces halved as well.
	float CenterX = width / 2;
	// Centres the list vertically in the icon; CenterX is the middle of the icon for every type,
	// including type 5.
	float Top = (height - listBackground.getHeight() * bmp_factor) / 2;
	for (int i = 0; i < levels[num].items.size(); i++){
		ListObjects[i] = getImageFromObb(levels[num].items.get(i).pictureResource, ".png");
		float obj_height = (ListObjects[i].getHeight() * bmp_factor);
		float obj_width = (ListObjects[i].getWidth() * bmp_factor);
		// Word levels and side-sorting levels draw every piece as a square of the level's symbol
		// width.
		if (levels[num].levelType == 6) {
			obj_width = ((WordLevelItem)levels[num]).getSymbolWidth() * bmp_factor;
			obj_height = obj_width;
		}
		if (levels[num].levelType == 7) {
			obj_width = ((MoveToSidesLevelItem)levels[num]).getSymbolWidth() * bmp_factor;
			obj_height = obj_width;
		}
		ListObjectsRect[i] = new RectF(CenterX + levels[num].items.get(i).x0 * grid_scale - (obj_width / 2), 
			Top + levels[num].items.get(i).y0 * grid_scale - (obj_height / 2), 
			(obj_width / 2) + (CenterX + levels[num].items.get(i).x0 * grid_scale), 
			Top + levels[num].items.get(i).y0 * grid_scale - (obj_height / 2) + obj_height);
	}
	
	Paint paint = new Paint();
	Paint paint2 = new Paint();
	paint2.setColor(Color.WHITE);
	Canvas canvas = new Canvas(ret);
	// Clipping before any drawing keeps the excluded rectangle untouched by the white fill, the
	// background and the pieces.
	canvas.clipRect(excludeRect, Region.Op.DIFFERENCE);
	canvas.drawRect(0, 0, ret.getWidth(), ret.getHeight(), paint2); //Background

	canvas.drawBitmap(background, null, new RectF(0, 0, width, height), paint); // draw background
	// Type 5 skips the list picture and draws each piece turned by its rotateAngle about its
	// centre, restoring the canvas after each one.
	if (levels[num].levelType != 5) 
		canvas.drawBitmap(listBackground, null, new RectF(CenterX - ((float)listBackground.getWidth() / 2) * bmp_factor, 
		Top, ((float)listBackground.getWidth() / 2) * bmp_factor + CenterX, listBackground.getHeight() * bmp_factor + Top)
			, paint); // draw list background

	for (int i = 0; i < levels[num].items.size(); i++){
		if (levels[num].levelType != 5) {
			canvas.drawBitmap(ListObjects[i], null, ListObjectsRect[i], paint);
		} else {
			canvas.save();
			canvas.rotate(((ApplicationPictureItem)levels[num].items.get(i)).rotateAngle, 
					ListObjectsRect[i].left + ListObjectsRect[i].width() / 2, ListObjectsRect[i].top + ListObjectsRect[i].height() / 2);
			canvas.drawBitmap(ListObjects[i], null, ListObjectsRect[i], paint);
			canvas.restore();
		}
	}
	
	
	
	for (int i = 0; i < ListObjects.length; i++) {
		if (ListObjects[i] != null)
			ListObjects[i].recycle();
		ListObjects[i] = null;
	}
	// The list bitmap is recycled here, and the piece bitmaps were recycled in the loop above.
	listBackground.recycle();
	return ret;
}

// Black silhouette of bmp: pixels surrounded by opaque neighbours within 3 px
// get reduced alpha, edge pixels keep their own alpha
private Bitmap MakeShadowBitmap(Bitmap bmp) {
	// Only the exact value 0 counts as transparent, so a zero-alpha pixel with colour bits set
	// counts as filled. Neighbours are tested only straight up, down, left and right, up to 3 px
	// away. Positions off the bitmap count as transparent, so every pixel within 3 px of the
	// border takes the edge branch.
	int max_pos = bmp.getWidth() * bmp.getHeight();
	int[] sourcePixels = new int[max_pos];
	int[] targetPixels = new int[max_pos];
	Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
	bmp.getPixels(sourcePixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	for (int y = 0; y < bmp.getHeight(); y++) {
		int row_pos = y * bmp.getWidth();
		// These offsets go negative or past the end near the borders, and each is used only behind
		// its own bounds check.
		int prev_row_pos = (y - 1) * bmp.getWidth();
		int prev_prev_row_pos = (y - 2) * bmp.getWidth();
		int prev_prev_prev_row_pos = (y - 3) * bmp.getWidth();
		int next_row_pos = (y + 1) * bmp.getWidth();
		int next_next_row_pos = (y + 2) * bmp.getWidth();
		int next_next_next_row_pos = (y + 3) * bmp.getWidth();
		for (int x = 0; x < bmp.getWidth(); x++) {
			int pixel = sourcePixels[row_pos + x];
			if (pixel != 0) {
				boolean isPrevRowTransparent = true;
				boolean isPrevPrevRowTransparent = true;
				boolean isPrevPrevPrevRowTransparent = true;
				if (prev_row_pos >= 0) 
					if (sourcePixels[prev_row_pos + x] == 0)
						isPrevRowTransparent = true;
					else
						isPrevRowTransparent = false;
				if (prev_prev_row_pos >= 0) 
					if (sourcePixels[prev_prev_row_pos + x] == 0)
						isPrevPrevRowTransparent = true;
					else
						isPrevPrevRowTransparent = false;
				if (prev_prev_prev_row_pos >= 0) 
					if (sourcePixels[prev_prev_prev_row_pos + x] == 0)
						isPrevPrevPrevRowTransparent = true;
					else
						isPrevPrevPrevRowTransparent = false;
				boolean isPrevPosTransparent = true;
				boolean isPrevPrevPosTransparent = true;
				boolean isPrevPrevPrevPosTransparent = true;
				if (x > 0) 
					if (sourcePixels[row_pos + x - 1] == 0)
						isPrevPosTransparent = true;
					else
						isPrevPosTransparent = false;
				if (x > 1) 
					if (sourcePixels[row_pos + x - 2] == 0)
						isPrevPrevPosTransparent = true;
					else
						isPrevPrevPosTransparent = false;
				if (x > 2) 
					if (sourcePixels[row_pos + x - 3] == 0)
						isPrevPrevPrevPosTransparent = true;
					else
						isPrevPrevPrevPosTransparent = false;

				boolean isNextRowTransparent = true;
				boolean isNextNextRowTransparent = true;
				boolean isNextNextNextRowTransparent = true;
				if (y < bmp.getHeight() - 1) 
					if (sourcePixels[next_row_pos + x] == 0)
						isNextRowTransparent = true;
					else
						isNextRowTransparent = false;
				if (y < bmp.getHeight() - 2) 
					if (sourcePixels[next_next_row_pos + x] == 0)
						isNextNextRowTransparent = true;
					else
						isNextNextRowTransparent = false;
				if (y < bmp.getHeight() - 3) 
					if (sourcePixels[next_next_next_row_pos + x] == 0)
						isNextNextNextRowTransparent = true;
					else
						isNextNextNextRowTransparent = false;
				boolean isNextPosTransparent = true;
				boolean isNextNextPosTransparent = true;
				boolean isNextNextNextPosTransparent = true;
				if (x < bmp.getWidth() - 1) 
					if (sourcePixels[row_pos + x + 1] == 0)
						isNextPosTransparent = true;
					else
						isNextPosTransparent = false;
				if (x < bmp.getWidth() - 2) 
					if (sourcePixels[row_pos + x + 2] == 0)
						isNextNextPosTransparent = true;
					else
						isNextNextPosTransparent = false;
				if (x < bmp.getWidth() - 3) 
					if (sourcePixels[row_pos + x + 3] == 0)
						isNextNextNextPosTransparent = true;
					else
						isNextNextNextPosTransparent = false;
				
				// Colour bits are dropped and alpha is masked bitwise, not scaled. With 0xff an
				// edge pixel keeps its alpha, so 0x80 stays 0x80000000. The interior mask 0xbf
				// maps alpha 0xff to 0xbf but 0x40 to 0.
				if (isPrevPosTransparent || isPrevPrevPosTransparent || isPrevPrevPrevRowTransparent || isPrevRowTransparent || isPrevPrevRowTransparent || isPrevPrevPrevPosTransparent
						|| isNextPosTransparent || isNextNextPosTransparent || isNextNextNextRowTransparent || isNextRowTransparent || isNextNextRowTransparent || isNextNextNextPosTransparent)
					targetPixels[row_pos + x] = (0xff000000 & pixel);
				else
					targetPixels[row_pos + x] = (0xbf000000 & pixel);
			} else {
				targetPixels[row_pos + x] = 0;
			}
		}
	}
	tmp_bmp.setPixels(targetPixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	return tmp_bmp;
}

private Bitmap MakeShadowBitmap2(Bitmap bmp) {
	// Copies every pixel unchanged into a new ARGB_8888 bitmap; zero and non-zero pixels both keep
	// their value.
	int max_pos = bmp.getWidth() * bmp.getHeight();
	int[] sourcePixels = new int[max_pos];
	int[] targetPixels = new int[max_pos];
	Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
	bmp.getPixels(sourcePixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	for (int y = 0; y < bmp.getHeight(); y++) {
		int row_pos = y * bmp.getWidth();
		for (int x = 0; x < bmp.getWidth(); x++) {
			int pixel = sourcePixels[row_pos + x];
			if (pixel != 0) {
				targetPixels[row_pos + x] = pixel;
			} else {
				targetPixels[row_pos + x] = 0;
			}
		}
	}
	tmp_bmp.setPixels(targetPixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	return tmp_bmp;
}

    
    // ---------------- начальное меню --------------------------------------
    ImageView StartGameButton = null;

    // ----- закрашивает все пиксели которые не 0 на белый цвет ------------------------------   
    private Bitmap MakeWhiteBitmap(Bitmap bmp) {
        // Alpha is kept and the colour is forced to white; for example, 0x80123456 becomes
        // 0x80FFFFFF.
        int max_pos=bmp.getWidth()*bmp.getHeight();
        int[] pixels1 = new int[max_pos];
        int[] pixels2 = new int[max_pos];
        Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.getPixels(pixels1, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int y = 0; y < bmp.getHeight(); y++) {
            int row_pos = y*bmp.getWidth();
            for (int x = 0; x < bmp.getWidth(); x++) {
                int pixel = pixels1[row_pos + x];
                if (pixel != 0)
                    pixels2[row_pos + x] = (pixel & 0xff000000) | 0xffffff;
                else
                    pixels2[row_pos + x] = 0;
            }
        }
        tmp_bmp.setPixels(pixels2, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return tmp_bmp;
    }

    private void Vibrate(int val){
        // Needs both the setting and a vibrator service; val is the duration in milliseconds.
        if(VibrationType && vibrator != null) vibrator.vibrate(val);
    }
    // ------ конец уровня -------------  выбор режима игры -------------------------------------
    private void StageComplete() {
       // Ends a level. It plays change_level, stops the pieces' animations, drops the overlay and
       // shows three buttons (prev, refresh, next) across the bottom band.
       soundFromObb("change_level");
        // останавливаю все движущиеся объекты
        for (int i = 0; i < ListObjects.length; i++)
            if (ListObjects[i] != null) ListObjects[i].clearAnimation();
 
        if (GlassView!=null) removeView(GlassView);
        GlassView=null;
        GameButtonMoon = newImageView(R.drawable.prev);
        GameButtonFlower=newImageView(R.drawable.refresh);
        GameButtonSunshine=newImageView(R.drawable.next);
        
        // The buttons are squares one fifth of the view height, with their tops at 80 % of the
        // height and their centres at a quarter, half and three quarters of the width. Example for
        // 720 px tall: 144 px buttons at y 576.
        final int size=(int)(Owner.getViewHeight()*0.2f);
        int x0=Owner.getViewWidth()/4-size/2;
        int y0=(int)(Owner.getViewHeight()*0.8f);
        setBounds(GameButtonMoon,x0,y0,x0+size,y0+size);
        x0=Owner.getViewWidth()/2-size/2;
        setBounds(GameButtonFlower,x0,y0,x0+size,y0+size);
        x0=Owner.getViewWidth()*3/4-size/2;
        setBounds(GameButtonSunshine,x0,y0,x0+size,y0+size);
        
        
        // Each button rises from 0.2 view heights below into place, overshoots by half its size
        // and settles back over 200 ms. The three start 0, 200 and 400 ms apart.
        Animation animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setDuration(200);
                GameButtonMoon.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        GameButtonMoon.startAnimation(animation);
        
        animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setDuration(200);
                GameButtonFlower.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        animation.setStartOffset(200);
        GameButtonFlower.startAnimation(animation);
        
        animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once the last button has settled, idle loops start: prev sways left by a
                        // third of its size, refresh rocks ±5 degrees about its centre, and next
                        // sways right.
                        Animation animation1=new TranslateAnimation(0, -size/3, 0, 0);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonMoon.startAnimation(animation1);
                        
                        animation1=new RotateAnimation(-5, 5, size/2.0f, size/2.0f);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonFlower.startAnimation(animation1);

                        animation1=new TranslateAnimation(0, size/3, 0, 0);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonSunshine.startAnimation(animation1);
                    }});
                animation2.setDuration(200);
                GameButtonSunshine.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        animation.setStartOffset(400);
        GameButtonSunshine.startAnimation(animation);
    }
    
    /**
     * An endless 1 s pulse between half and full alpha that replaces any animation running on the
     * view.
     */
    private void setBlinkView(View v){
        Animation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(1000);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);
    }
    
    /**
     * Fades the view to invisible over 1 s and holds it there through fillAfter; the view stays
     * attached.
     */
    private void hideAnimation(final View v) {
        if (v != null) {
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000);
            anim.setFillAfter(true);
            v.startAnimation(anim);
        }
    }

    // -------- новое окно ImageView -------------------------------------------------------------------------
    public ImageView newImageView(int res_id) {
        // Adds the view at the end of the child order without layout parameters, so callers must
        // give it bounds with setBounds.
        ImageView image = new ImageView(Owner);
        image.setImageResource(res_id);
        addView(image);
        return image;
    }
    public ImageView newImageView(Bitmap bmp) {
        ImageView image = new ImageView(Owner);
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    @SuppressLint("NewApi")
    public static void setAlpha(View view, float alpha) {
        // Before API 11 there is no View.setAlpha, so a zero-length AlphaAnimation with fillAfter
        // holds the value instead. That replaces any animation the view was running.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
        else
        {
            view.setAlpha(alpha);
        }
    }
    
    /**
     * A plain ImageView showing the black silhouette from MakeShadowBitmap.
     */
    public ImageView  newShadowImageView(String bmpName) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(getImageFromObb(bmpName,".png"));
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    public ShadowImageView  newShadowImageView2(String bmpName) {
        // A ShadowImageView holding the silhouette in black. Every level type uses these as
        // targets, and showStarsRunnable picks star points from them.
        ShadowImageView image = new ShadowImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(getImageFromObb(bmpName,".png"));
        image.setShadowBitmap(bmp,Color.BLACK);
        addView(image);
        return image;
    }

    public  ImageView  newShadowImageView(int res_id) {
        // The silhouette of a packaged resource, shown at half alpha.
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(BitmapFactory.decodeResource(getResources(), res_id));
        image.setImageBitmap(bmp);
        setAlpha(image,0.5f);
        addView(image);
        return image;
    }
    public ImageView  newShadow2ImageView(String bmpName) {
        // The unmodified asset, shown at 0.7 alpha.
        ImageView image = new ImageView(Owner);
        Bitmap bmp = getImageFromObb(bmpName,".png");
        image.setImageBitmap(bmp);
        setAlpha(image,0.7f);
        addView(image);
        return image;
    }

    public ImageView newWhiteImageView(int res_id) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeWhiteBitmap(BitmapFactory.decodeResource(getResources(), res_id));
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }

    /**
     * res_id is a level index here and is passed on to MakeLevelIcon.
     */
    public ImageView newLevelIcon(int res_id, float width, float height,Rect excludeRect) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeLevelIcon(res_id,width, height,excludeRect);
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    
    
    public void setBounds(View image, float left, float top, float right, float bottom) {
        // Creates new LayoutParams on each call. left and top become truncated margins, while
        // width and height come from the float differences: left 10.6 and right 20.4 give margin
        // 10 and width 9. When the view reaches or passes the right or bottom edge, a negative
        // margin of the overflow plus 1 is added; for example, right 1300 on a 1280 px view gives
        // -21.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) left;
        lp.topMargin = (int) top;
        lp.width = (int) (right - left);
        lp.height = (int) (bottom - top);
        
        if (right >= Owner.getViewWidth())
            lp.rightMargin = (int) (Owner.getViewWidth() - right - 1);
        if (bottom >= Owner.getViewHeight())
            lp.bottomMargin = (int) (Owner.getViewHeight() - bottom - 1);

        image.setLayoutParams(lp);
    }

    public void setBounds(View image,RectF rectF) {
        setBounds(image,  rectF.left, rectF.top, rectF.right, rectF.bottom);
    }
    // ====================================================== Главное меню =======================================================================================================

    private void InitMainMenu() {
        // Builds the main menu from scratch. Vertical positions and most sizes scale by
        // height/720, and horizontal star positions by width/1024. Big stars are 450 units square
        // and small ones a quarter of that.
        setBackgroundResource(R.drawable.start_fone2);
        float cvetyImul = Owner.getViewHeight() / 720.f;
        final float starImul = Owner.getViewWidth() / 1024.f;
      //-------------звезды
        final float starSize = 450 * cvetyImul;

        StartStar1Image = newImageView(R.drawable.menu_star2);
        setBounds(StartStar1Image, 867*starImul - starSize / 2, 126*cvetyImul - starSize / 2, 867*starImul + starSize / 2,126*cvetyImul + starSize / 2);
        // Each star blinks between 0.2 and full alpha with its own period: 1000, 500, 1200, 300
        // and 400 ms.
        Animation animation1=new AlphaAnimation(0.2f, 1.0f);
        animation1.setDuration(1000);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        StartStar1Image.startAnimation(animation1);
        StartStar2Image=newImageView(R.drawable.menu_star2);
        setBounds(StartStar2Image, 128*starImul - starSize / 2, 90*cvetyImul - starSize / 2,128*starImul + starSize / 2, 90*cvetyImul + starSize / 2);
        Animation animation2=new AlphaAnimation(0.2f, 1.0f);
        animation2.setDuration(500);
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setRepeatCount(Animation.INFINITE);
        StartStar2Image.startAnimation(animation2);
        StartStar3Image=newImageView(R.drawable.menu_star2);
        setBounds(StartStar3Image, 669*starImul - starSize / 2, 276*cvetyImul - starSize / 2,669*starImul + starSize / 2, 276*cvetyImul + starSize / 2);
        Animation animation3=new AlphaAnimation(0.2f, 1.0f);
        animation3.setDuration(1200);
        animation3.setRepeatMode(Animation.REVERSE);
        animation3.setRepeatCount(Animation.INFINITE);
        StartStar3Image.startAnimation(animation3);
        StartStar4Image=newImageView(R.drawable.menu_star);
        setBounds(StartStar4Image, 360*starImul - starSize /8, 127*cvetyImul - starSize /8, 360*starImul + starSize /8, 127*cvetyImul + starSize /8);
        Animation animation4=new AlphaAnimation(0.2f, 1.0f);
        animation4.setDuration(300);
        animation4.setRepeatMode(Animation.REVERSE);
        animation4.setRepeatCount(Animation.INFINITE);
        StartStar4Image.startAnimation(animation4);
        StartStar5Image=newImageView(R.drawable.menu_star);
        setBounds(StartStar5Image, 818*starImul - starSize /8, 309*cvetyImul - starSize /8, 818*starImul + starSize /8, 309*cvetyImul + starSize /8);
        Animation animation5=new AlphaAnimation(0.2f, 1.0f);
        animation5.setDuration(400);
        animation5.setRepeatMode(Animation.REVERSE);
        animation5.setRepeatCount(Animation.INFINITE);
        StartStar5Image.startAnimation(animation5);

        //------------кнопка старт
        StartGameButton = new ImageView(Owner);
        // The start button uses a frame-animated background, which is started right away.
        StartGameButton.setBackgroundResource(R.drawable.start_button_anim);
        addView(StartGameButton);

        AnimationDrawable frameAnimationStart = (AnimationDrawable) StartGameButton.getBackground();
        frameAnimationStart.start();

// --- флоаксы ---
        // ЛИСТИЯ
        StartListiyaImage = newImageView(R.drawable.start_listiya);
        // The plants hug the bottom-left corner and sway about their bottom-left points by 7, 5
        // and 3 degrees.
        setBounds(StartListiyaImage, -10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 507*cvetyImul ), 556*cvetyImul - 10*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        Animation animation=new RotateAnimation(0, 7, 0, 507*cvetyImul);
        animation.setDuration(3000);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        StartListiyaImage.startAnimation(animation);
        // ЦВЕТЫ
        StartCvetyImage = newImageView(R.drawable.start_cvety2);
        setBounds(StartCvetyImage, 10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 666*cvetyImul), 10*cvetyImul + 491*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        Animation animation6=new RotateAnimation(0, 5, 0, 666*cvetyImul);
        animation6.setDuration(2000);
        animation6.setRepeatMode(Animation.REVERSE);
        animation6.setRepeatCount(Animation.INFINITE);
        StartCvetyImage.startAnimation(animation6);
        // ЛИСТИК
        StartListikImage = newImageView(R.drawable.start_listik);
        setBounds(StartListikImage, -10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 324*cvetyImul), 218*cvetyImul - 10*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        Animation animation7=new RotateAnimation(0, 3, 0, 324*cvetyImul);
        animation7.setDuration(2500);
        animation7.setRepeatMode(Animation.REVERSE);
        animation7.setRepeatCount(Animation.INFINITE);
        StartListikImage.startAnimation(animation7);

        //----кнопка настройки
        SettingsButton = new ImageView(Owner);
        SettingsButton.setBackgroundResource(R.drawable.animaciya_setting);
        addView(SettingsButton);
        AnimationDrawable frameAnimationSetting = (AnimationDrawable) SettingsButton.getBackground();
        frameAnimationSetting.start();
        //----кнопка выхода
        ExitGameButton = new ImageView(Owner);
        ExitGameButton.setBackgroundResource(R.drawable.exit);
        addView(ExitGameButton);
        AnimationDrawable frameAnimationExit = (AnimationDrawable) ExitGameButton.getBackground();
        frameAnimationExit.start();

        int center_h = Owner.getViewHeight()/2;
        // ExitGameButton was just created and has not been laid out, so its height is 0 and
        // empty_height equals the view height. The start button therefore shrinks only on views
        // under 572.5 px: 480 px gives factor 0.838 and a 566x480 button centred on the view.
        int empty_height = Owner.getViewHeight()-ExitGameButton.getHeight();
        
        float imul = 1;
        float startButtonWidth = 675, startButtonHeight = 572.5f;
        if(empty_height < startButtonHeight)
            imul = empty_height / startButtonHeight;
        setBounds(StartGameButton, (int)((Owner.getViewWidth() - startButtonWidth * imul)/2), (int)(center_h - startButtonHeight * imul / 2), (int) (Owner.getViewWidth() + startButtonWidth * imul)/2, startButtonHeight * imul / 2 + center_h);

        // Settings sits in the top-left corner and exit in the top-right, both 130 units tall.
        setBounds(SettingsButton, 0, 0, 187*cvetyImul, 130*cvetyImul);
        setBounds(ExitGameButton, Owner.getViewWidth() - 118*cvetyImul, 0, Owner.getViewWidth(),130*cvetyImul);

        babochkaImageView = new ImageView(Owner);
        babochkaImageView.setBackgroundResource(R.drawable.animaciya_babochka);
        addView(babochkaImageView);
        AnimationDrawable frameAnimation1passive = (AnimationDrawable) babochkaImageView.getBackground();
        frameAnimation1passive.start();
        // A 204x128-unit butterfly near the bottom right, turned 37 degrees.
        setBounds(babochkaImageView, 823*starImul - 102*cvetyImul, 560*cvetyImul - 64*cvetyImul,823*starImul + 102*cvetyImul, 560*cvetyImul + 64*cvetyImul);
        babochkaImageView.setRotation(37f);

        // A full-screen shtoraImageView plays its opening frames; startSelectLevel later reuses
        // this view for screens 1 and 2.
        shtoraImageView = new ImageView(Owner);
        shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
        addView(shtoraImageView);
        AnimationDrawable frameAnimationshtora = (AnimationDrawable) shtoraImageView.getBackground();
        frameAnimationshtora.start();
        setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(),Owner.getViewHeight());
        long animationDuration = 0;
        for(int i=0;i<frameAnimationshtora.getNumberOfFrames();i++){
            animationDuration += frameAnimationshtora.getDuration(i);
        }

        // после окончания анимации шторы убираю её фон
        Timer timer = new Timer();
        // After the animation's total length the background turns transparent. The timer cancels
        // itself and posts to the UI thread because it runs on its own thread.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                shtoraImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
                    }
                });
            }

        };
        timer.schedule(tt, animationDuration);

    }

    private void ClearMainMenu() {
        // Detaches every menu view, including shtoraImageView, whichever transition it currently
        // holds.
        RecycleBitmap(StartGameButton);
        RecycleBitmap(SettingsButton);
        RecycleBitmap(ExitGameButton);
        RecycleBitmap(StartCvetyImage);
        RecycleBitmap(StartListikImage);
        RecycleBitmap(StartListiyaImage);
        RecycleBitmap(StartStar1Image);
        RecycleBitmap(StartStar2Image);
        RecycleBitmap(StartStar3Image);
        RecycleBitmap(StartStar4Image);
        RecycleBitmap(StartStar5Image);
        RecycleBitmap(babochkaImageView);
        RecycleBitmap(shtoraImageView);

    }

	
		// настройки

	boolean isSound = true;

    /**
     * Praise clips; one is picked at random after a correct placement whose item has no sound of
     * its own.
     */
    String[] GoodStep =  {
            "da", "pravilno", "umnica", "horosho", "prekrasno",
    };
	
	/**
	 * Builds the settings page: four toggles in a 2x2 grid plus a smaller view centred in the
	 * lower-right cell. Each row is 259*width/1200 tall and centred at a quarter or three quarters
	 * of the height. Example for 1200x720: the top row spans y 50.5 to 309.5.
	 */
	private void InitSettings() {
		
		ClearMainMenu();

		BukvyTypeSettings = new ImageView(Owner);
		BukvyTypeSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(BukvyTypeSettings);
		
		VibrationSettings = new ImageView(Owner);
		BukvyTypeSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(VibrationSettings);
		
		StarsSettings = new ImageView(Owner);
		StarsSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(StarsSettings);
		
		AnimateBackgroundSettings = new ImageView(Owner);
		AnimateBackgroundSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(AnimateBackgroundSettings);

        AnimateBackgroundSettings2 = new ImageView(Owner);
        AnimateBackgroundSettings2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(AnimateBackgroundSettings2);

        // Sizes follow the view width and positions follow the view height.
        final float iMul = Owner.getViewWidth()/1200f;

        setBounds(VibrationSettings, 0, ((Owner.getViewHeight()/2 - 259*iMul)) / 2, Owner.getViewWidth() / 2f, (Owner.getViewHeight() /2 + 259*iMul) / 2);
        setBounds(BukvyTypeSettings, Owner.getViewWidth() / 2f, ((Owner.getViewHeight()/2 - 259*iMul)) / 2, Owner.getViewWidth(), (Owner.getViewHeight() /2 + 259*iMul) / 2);
        setBounds(StarsSettings, 0, ((Owner.getViewHeight()*3/2 - 259*iMul)) / 2, Owner.getViewWidth() / 2f, (Owner.getViewHeight() *3/2+ 259*iMul) / 2);
        setBounds(AnimateBackgroundSettings, Owner.getViewWidth() / 2f, ((Owner.getViewHeight()*3/2 - 259*iMul)) / 2, Owner.getViewWidth(), (Owner.getViewHeight() *3/2+ 259*iMul) / 2);
        setBounds(AnimateBackgroundSettings2, Owner.getViewWidth() / 2f + (Owner.getViewWidth() / 2f - 204*iMul) / 2, ((Owner.getViewHeight()*3/2 - 158*iMul)) / 2, Owner.getViewWidth() / 2f + (Owner.getViewWidth() / 2f + 204*iMul) / 2, (Owner.getViewHeight() *3/2+ 158*iMul) / 2);

        // The toggles show their current state through the Set methods, which also write the same
        // values back to the fields.
        AnimateBackgroundSettings.setImageResource(R.drawable.animaciya_stars00);
		SetVibrationType(VibrationType);
		SetBukvyType(BukvyType);
		SetStars(isStars);
		SetAnimateBackground(isAnimateBackground);
	
		// Plays the closing animation, then the opening one, then clears the background, each step
		// starting after the previous one's total frame time.
		shtoraImageView = new ImageView(Owner);
		shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
		addView(shtoraImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
		animationDrawable.start();
		setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		long totalDuration = 0;
		for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
			totalDuration += animationDrawable.getDuration(i);
		}
		Timer timer = new Timer();
	   	TimerTask timerTask = new TimerTask() {
			public void run() {
				timer.cancel();
				shtoraImageView.post(new Runnable() {
					public void run() {
						shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
						AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
						animationDrawable.start();
						long totalDuration = 0;
						for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
							totalDuration += animationDrawable.getDuration(i);
						}
						Timer timer = new Timer();
						TimerTask timerTask = new TimerTask() {
							public void run() {
								timer.cancel();
								shtoraImageView.post(new Runnable() {
									public void run() {
										shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
									}
								});
							}
						};
						timer.schedule(timerTask, totalDuration);
					}
				});
			}
		};
		timer.schedule(timerTask, totalDuration);

	}

	/**
	 * The static image stays. When on, a frame animation runs in the background; when off, the
	 * background is made transparent.
	 */
	private void SetStars(boolean type) {
		isStars = type;
		StarsSettings.setImageResource(R.drawable.animaciya_stars00);
		if (type) {
			StarsSettings.setBackgroundResource(R.drawable.animaciya_stars);
			AnimationDrawable animation = (AnimationDrawable) StarsSettings.getBackground();
			animation.start();
		} else {
			StarsSettings.setBackgroundColor(Color.TRANSPARENT);			
		}
		
	}

	/**
	 * Only the background of the inner view changes; AnimateBackgroundSettings keeps the stars00
	 * image that InitSettings set.
	 */
	private void SetAnimateBackground(boolean type) {
		isAnimateBackground = type;
		if (type) {
            AnimateBackgroundSettings2.setBackgroundResource(R.drawable.animaciya_babochka_1);
            AnimationDrawable animation = (AnimationDrawable) AnimateBackgroundSettings2.getBackground();
			animation.start();
		} else {
            AnimateBackgroundSettings2.setBackgroundColor(Color.TRANSPARENT);			
		}
		
	}

	/**
	 * Same pattern as SetStars, with no_vibration as the static image.
	 */
	private void SetVibrationType(boolean type) {
		VibrationType = type;
		VibrationSettings.setImageResource(R.drawable.no_vibration);
		if (type) {
			VibrationSettings.setBackgroundResource(R.drawable.animaciya_vibraciya);
			AnimationDrawable animation = (AnimationDrawable) VibrationSettings.getBackground();
			animation.start();
		} else {
			VibrationSettings.setBackgroundColor(Color.TRANSPARENT);			
		}
	}

	/**
	 * 0 shows settings_zvuki, and any other value shows settings_bukvy.
	 */
	private void SetBukvyType(int type) {
		BukvyType = type;
		if (type == 0) {
			BukvyTypeSettings.setBackgroundResource(R.drawable.settings_zvuki);			
		} else {
			BukvyTypeSettings.setBackgroundResource(R.drawable.settings_bukvy);			
		}
	}
	
	public void SetCurrentScreenType(int t) {
		CurrentScreenType = t;
	}
	/**
	 * Touch feedback: a 50 ms vibration when vibration is enabled.
	 */
	public void SmallClick()
	{
        Vibrate(50);

	}

	
	public void Pause() {
	}
	
	public void Resume() {
	}

	/**
	 * Marks the exit screen so that the next Back removes Owner.gameLayout, then asks Owner to
	 * start stage 0.
	 */
	public void Exit() {
		CurrentScreenType = 1000;
		
		Owner.StartNextStage(0);
	}
	
	/**
	 * Letter items hold two names and BukvyType picks one. Other items play all their parts in
	 * order through the array overload, and items without sound play start_game.
	 */
	public void playItemName(int i) {
		if (levels[current_level_num].items.get(i).soundResource != null) {
			if (levels[current_level_num].items.get(i).isBukva) {
				if (BukvyType == 1) {
					soundFromObb(levels[current_level_num].items.get(i).soundResource[1]);
				} else {
					soundFromObb(levels[current_level_num].items.get(i).soundResource[0]);				
				}
			} else {
				soundFromObb(levels[current_level_num].items.get(i).soundResource);
			}
		} else {
			soundFromObb("start_game");
		}
		
	}
	/**
	 * Called with an item index after a piece is placed. It checks every piece, plays that item's
	 * sound or a random praise clip, and then either schedules the end of the level or reorders
	 * the unplaced pieces.
	 */
	public void CheckCompleteLevel(int index) {

		boolean all_clear = true;

		// Null entries are skipped, so a cleared slot counts as placed.
		for(int i=0; i<ListObjects.length; i++) {
            if (ListObjects[i] != null) {
                if (!ListObjects[i].isSetOnPosition) {
                    all_clear = false;
                }
            }
		}
		
		if (levels[current_level_num].items.get(index).soundResource != null) {
			if (levels[current_level_num].items.get(index).isBukva) {
				if (BukvyType == 1) {
					soundFromObb(levels[current_level_num].items.get(index).soundResource[1]);
				} else {
					soundFromObb(levels[current_level_num].items.get(index).soundResource[0]);				
				}
			} else {
				soundFromObb(levels[current_level_num].items.get(index).soundResource);
			}
		} else {
        	int ri = mRnd.nextInt(GoodStep.length);
			soundFromObb(GoodStep[ri]);
		}
		
		if (all_clear) {

            for(int i=0; i<ListObjects.length; i++) {
                if (ListObjects[i] != null) {
                    if (ListObjects[i].getVisibility() == View.VISIBLE) {
                        setBlinkView(ListObjects[i]);
                    }
                }
            }

            // The Handler binds to the calling thread's looper, so this must run on the UI thread.
            // The 3 s delay lets the blinking and the item's sound play before StageComplete.
            Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new Runnable() {
				public void run() {
					StageComplete();
					CurrentScreenType = 2;
				}
			}, 3000);				

			hideAnimation(GlassView);

		} else {

			MovingImageView[] m = new MovingImageView[ListObjects.length];
			int mi = 0; //current index

			// Only children whose class name contains MovingImageView are collected, and m has
			// room for ListObjects.length of them.
			for (int i=0; i<getChildCount(); i++){
	            if (getChildAt(i).getClass().getName().contains("MovingImageView")) {
					MovingImageView miv = (MovingImageView)getChildAt(i);
					if (!miv.isSetOnPosition) {
						m[mi] = miv;
						mi++;
					}
				}
			}

			// bring the objects that are not yet placed above the others
			for (int i=0;i<mi; i++) {
                MovingImageView miv = m[i];
                miv.bringToFront();
			}

		}
	}

	/**
	 * Same as CheckCompleteLevel, but it always plays a random praise clip and reorders unplaced
	 * pieces by removing and re-adding them, which puts them last in the child order.
	 */
	public void CheckCompleteLevelWithGoodSound(int index) {

		boolean all_clear = true;

		for(int i=0; i<ListObjects.length; i++) {
            if (ListObjects[i] != null) {
                if (!ListObjects[i].isSetOnPosition) {
                    all_clear = false;
                }
            }
		}

        int ri = mRnd.nextInt(GoodStep.length);
        soundFromObb(GoodStep[ri]);

		if (all_clear) {

            for(int i=0; i<ListObjects.length; i++) {
                if (ListObjects[i] != null) {
                    if (ListObjects[i].getVisibility() == View.VISIBLE) {
                        setBlinkView(ListObjects[i]);
                    }
                }
            }

            Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new Runnable() {
				public void run() {
					StageComplete();
					CurrentScreenType = 2;
				}
			}, 3000);				

			hideAnimation(GlassView);

		} else {

			MovingImageView[] m = new MovingImageView[ListObjects.length];
			int mi = 0; //current index

			for (int i=0; i<getChildCount(); i++){
	            if (getChildAt(i).getClass().getName().contains("MovingImageView")) {
					MovingImageView miv = (MovingImageView)getChildAt(i);
					if (!miv.isSetOnPosition) {
						m[mi] = miv;
						mi++;
					}
				}
			}

			// re-add the objects that are not yet placed so they are drawn on top
			for (int i=0;i<mi; i++) {
                MovingImageView miv = m[i];
                removeView(miv);
                addView(miv);

			}
        }
	}

    /**
     * Looks the name up as a drawable first. A match is decoded at half width and height
     * (inSampleSize 2) when isScaledBitmaps, so 1200x620 becomes 600x310. Otherwise
     * images/<name><ext> is read from the expansion file at full size. Returns null after an
     * IOException.
     */
    public Bitmap getImageFromObb(String pathToFileInsideZip, String ext) {
		Bitmap back = null;
		try
		{
			int nID = getResources().getIdentifier(pathToFileInsideZip, "drawable", Owner.getPackageName());
			
			if (nID > 0) {
				
				if (isScaledBitmaps()) {
									
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					options.inSampleSize = 2;
					back = BitmapFactory.decodeResource(Owner.getResources(), nID, options);

				} else {

					back = BitmapFactory.decodeResource(Owner.getResources(), nID);
				
				}
				
			} else {
				// try-with-resources closes the zip stream once decoding ends.
				try (InputStream fileStream = expansionFile.getInputStream("images/" + pathToFileInsideZip + ext)) {
	
					back = BitmapFactory.decodeStream(fileStream);
				}
			}
		}
		catch (IOException e)
		{
			Log.v("Load from zip error: ", e.getMessage());
		}
		
		return back;
	}	

	/**
	 * Stops any current sound, then plays the raw resource with that name or sounds/<name>.mp3
	 * from the expansion file. When isSound is false nothing plays, but the previous sound is
	 * still stopped.
	 */
	public void soundFromObb(String pathToFileInsideZip) {
		try
		{
			Stop();
			
			
			int nID = getResources().getIdentifier(pathToFileInsideZip, "raw", Owner.getPackageName());
			
			if (nID > 0) {
				
				if (isSound) {
					mp = MediaPlayer.create(Owner, nID);
					mp.start();
				}
				
			} else {
				// The descriptor carries the entry's offset and length inside the zip, which
				// MediaPlayer reads directly.
				AssetFileDescriptor fileDescriptor = expansionFile.getAssetFileDescriptor("sounds/" + pathToFileInsideZip + ".mp3");
		
				InputStream soundStream = expansionFile.getInputStream("sounds/" + pathToFileInsideZip + ".mp3");
				if (soundStream != null)
					soundStream.close();
		
				if (isSound) {
					mp = new MediaPlayer();
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength()); 
					mp.prepare();
					mp.start();	    		
				}
				// The descriptor may be closed once setDataSource has returned.
				if (fileDescriptor != null)
					fileDescriptor.close();
			}
        }
		catch (IOException e)
        {
            Log.v("Load from zip error: ", e.getMessage());
        }
	}	

	/**
	 * Starts a multi-part sound at part 0.
	 */
	public void soundFromObb(String pathToFileInsideZip[]) {
		soundFromObb(pathToFileInsideZip, 0);
	}
	
	/**
	 * Plays part i and chains the next part from the completion listener, so a two-part sound
	 * plays part a, then part b. The last part gets no listener. Each part begins with Stop, so a
	 * new sound started in the meantime releases the current player, and a released player reports
	 * no completion.
	 */
	public void soundFromObb(final String pathToFileInsideZip[], final int i) {
		try {
			
			
			Stop();
			
			// Unlike the single-name version, nothing is looked up while sound is off.
			if (isSound) {

				int nID = getResources().getIdentifier(pathToFileInsideZip[i], "raw", Owner.getPackageName());
				
				if (nID > 0) {
					
					mp = MediaPlayer.create(Owner, nID);					
					
				} else {
					AssetFileDescriptor fileDescriptor = expansionFile.getAssetFileDescriptor("sounds/" + pathToFileInsideZip[i] + ".mp3");
					mp = new MediaPlayer();
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength()); 
					fileDescriptor.close();
					mp.prepare();
				}
				
				// play the remaining parts one after another
				if (i < (pathToFileInsideZip.length - 1)) {
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						@Override
						public void onCompletion(MediaPlayer mp) {
							soundFromObb(pathToFileInsideZip, i+1);
						}
					});
					
				} 
					
				mp.start();

			}
			
		} catch (IOException e) {
            Log.v("Load from zip error: ", e.getMessage());
        }

		
	}

    public void Stop() {

    	// Stops and releases the player so its native resources are freed, and nulls the field so
    	// the next call does nothing.
    	try {
	    	if (mp != null) {
	    		mp.stop();
	    		mp.release();    			
	    		mp = null;
	    	}
    	} catch (Exception e) {
    		// a player that cannot stop (never prepared, or in error) is still released
    		mp.release();
    		mp = null;
    	}
    }

   /**
    * Tests whether an unplaced piece shows a visible pixel at a view point, converting the point
    * to piece coordinates by subtracting the piece's margins. Every ListObjects entry must be
    * non-null, which means a level must be built.
    */
   public boolean isHasMovingObjectAtPoint(Point point) {
	   for(int i=0; i< ListObjects.length; i++) {
           if (!ListObjects[i].isSetOnPosition) {
	        	   RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ListObjects[i].getLayoutParams();
	        	   if (ListObjects[i].isVisiblePoint(point.x - lp.leftMargin, point.y - lp.topMargin)) {
	        		   return true;
	        	   }
           }
        	   
	   }	  
		
	   return false;
   }

    /**
     * Plays the closing animation; after its total frame time, the settings, level and picker
     * views are cleared and the menu is rebuilt. ClearSettings removes this closing view before
     * InitMainMenu adds a fresh one.
     */
    public void ReturnToMainMenu() {

        shtoraImageView = new ImageView(Owner);
        shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
        addView(shtoraImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
        animationDrawable.start();
        setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
        long totalDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            totalDuration += animationDrawable.getDuration(i);
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                timer.cancel();
                shtoraImageView.post(new Runnable() {
                    public void run() {
                        ClearSettings();
                        ClearLevel();
                        ClearSelectLevels();

                        InitMainMenu();
                    }
                });
            }
        };
        timer.schedule(timerTask, totalDuration);
    }

    public static void setMemoryInfo() {
        // A snapshot taken once; isScaledBitmaps reads totalMem from it.
        memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) Owner.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
    }

    public static boolean isScaledBitmaps() {
    	// Half-sampled decoding is used on views at most 480 px tall or on devices with under 768
    	// MiB of RAM (805,306,368 bytes), for example a 720 px view on a 512 MiB device.
    	return (Owner.getViewHeight() <= 480 || memoryInfo.totalMem < 768*1024*1024);
    }

    // repeatedly shows a fading star on a random object that is not yet placed
    class showStarsRunnable implements Runnable {
        /**
         * Every 50 ms, about 20 times a second, posts a task to the UI thread that may flash a
         * star on a random unplaced piece's shadow. The loop ends when the thread is interrupted.
         */
        public void run() {

            while (!Thread.currentThread().isInterrupted()) {
                try {

                    post(new Runnable() {
                        public void run() {

                            // ListObjects and its entries may already be cleared when a posted
                            // task runs, hence the null checks.
                            if (ListObjects != null) {

                                int im = mRnd.nextInt(ListObjects.length);
                                if (ListObjects[im] != null) {
                                    if (!ListObjects[im].isSetOnPosition){

                                        int star_size = 45;

                                        final StarView starView = new StarView(Owner);

                                        // Picks a random visible point of the piece's shadow
                                        // target. The star, 45*screen_factor px square, is placed
                                        // 22 px up and left of that point.
                                        int pc = ListObjects[im].mClearObject.getVisiblePoints();

                                        Point point = ListObjects[im].mClearObject.getVisiblePoint(mRnd.nextInt(pc));

                                        int px = ListObjects[im].mClearObject.getLeft() + point.x - star_size / 2;
                                        int py = ListObjects[im].mClearObject.getTop() + point.y - star_size / 2;

                                        setBounds(starView, px, py, px + screen_factor * star_size, py + screen_factor * star_size);

                                        addView(starView);

                                        // Fades in over 500 ms, then the end listener removes the
                                        // star.
                                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                                        anim.setDuration(500);
                                        anim.setAnimationListener(new Animation.AnimationListener() {
                                            public void onAnimationStart(Animation animation) {
                                            }

                                            public void onAnimationEnd(Animation animation) {
                                                starView.clearAnimation();
                                                removeView(starView);
                                            }

                                            public void onAnimationRepeat(Animation animation) {
                                            }
                                        });

                                        anim.setRepeatMode(AlphaAnimation.REVERSE);
                                        starView.startAnimation(anim);

                                    }
                                }

                            }
                        }
                    });

                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Sleep throws when interrupted and clears the flag; setting it again makes
                    // the while condition end the loop. Other exceptions are logged and the loop
                    // continues.
                    Thread.currentThread().interrupt();
                } catch (Exception e1) {
                    Log.v("TEST", e1.getMessage());
                }
            }
        }
    }
}
