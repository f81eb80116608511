package ralbevan.childrenpiramid;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Random;

public class GameView extends RelativeLayout {

	/**
	 * Shared by every GameView instance because it is static; it stays null until something
	 * assigns it.
	 */
	public static ZipResourceFile expansionFile = null;

	static int mainVersion = 1;
	static int patchVersion = 1;
	/**
	 * Static reference to one view, so only one GameView can be current at a time.
	 */
	public static GameView mGameView;
	public static int CurrentScreenType = 100;
	static int current_level_num = 0;
	static int last_opened_level = 0;
	static String opened_locks = "";
	static int level_pos_x = 10;
	static int level_pos_y = 10;
	static float zoom = 0.15f;
	static boolean zoom_by_scroll = false;
	static GameActivity Owner;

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
	 * Allocated once at class load with the initial max_alphavit_num; reassigning max_alphavit_num
	 * afterwards leaves this array at its old length.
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
	static int select_level_part = 0;
	static ActivityManager.MemoryInfo memoryInfo = null;
	public static Random mRnd = new Random();
	static int BukvyType = 0;

	static String level_author;
	static String CompleteLevelText;

	private MediaPlayer mp = null;
	boolean isVibrator = true;
	boolean isSound = true;
	boolean isStars = true;
	boolean isAnimateBackground = true;
	boolean isWasStoped = false;
	AudioManager audio;
	Vibrator vibrator;
	SharedPreferences GameSettings;
	Point maxSize;
	ImageView GlassView;

	/**
	 * A value of -1 means no previous touch point is recorded yet, so a gesture must set these
	 * before any delta is taken from them.
	 */
	float PrevTouchPos1X = -1;
	float PrevTouchPos1Y = -1;
	float PrevTouchPos2X = -1;
	float PrevTouchPos2Y = -1;
	/**
	 * Kept with the two previous touch points so a two-finger gesture can compare the new distance
	 * against the last one; -1 marks it unset.
	 */
	float PrevDistance = -1;

	/**
	 * Sized by max_alphavit_num, so the key rectangles line up one-to-one with the alphavit slots;
	 * changing that count later does not resize this array.
	 */
	Rect[] SymbolsKeysRect = new Rect[max_alphavit_num];
	Rect BackKeyRect = new Rect();
	boolean is_moving_object = false;
	/**
	 * Index into ListObjects of the object being dragged, or -1 when none; it should only be read
	 * while is_moving_object is true.
	 */
	int current_moving_object = -1;
	MovingImageView[] ListObjects = null;

	ShadowImageView[] ListClearObjects = null;
	AnimatedImageView[] ListAnimatedObjects = null;
	RelativeLayout AnimationLayout = null;

	/**
	 * Six fixed slots; any indexing into Levels must stay within 0..5.
	 */
	ImageView[] Levels = new ImageView[6];
	int[] ObjectLevelPosition = null;
	boolean IsLoadingLevels = true;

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

	int BackgroundType = 3;
	boolean VibrationType = true;

	ImageView StartGameButton = null;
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

	ImageView ListBackground = null;

}
