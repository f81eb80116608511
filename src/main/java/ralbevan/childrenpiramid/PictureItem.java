/*
 * Holds one game picture: a position (x0, y0), a picture resource name, zero, one or two sound
 * resource names and a color index. The char constructor finds the letter's index in symbols and
 * uses that index to pick from one of the three letter-picture arrays, from both sound arrays and
 * for the color. The other constructors take the picture and sound names as given.
 * setSoundResource wraps a single sound name into a one-element array, or gives null for no sound.
 */
package ralbevan.childrenpiramid;

//==================================================================================================
//
public class PictureItem
{
  float x0, y0;
  String pictureResource = null;
  String[] soundResource = null;
  /**
   * True only for items built from a letter by the char constructor; the other constructors leave
   * it false.
   */
  boolean isBukva;
  /**
   * The 33 letters whose positions index every parallel array below; each array must keep exactly
   * 33 entries in the same order, since one index is read from all of them.
   */
  static String symbols = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
  static String[] symbolsSound1 = {"b1","b2","b3","b4","b5","b6","b7","b8","b9","b10",
    "b11","b12","b13","b14","b15","b16","b17","b18","b19","b20",
    "b21","b22","b23","b24","b25","b26","b27","b28","b29","b30","b31","b32","b33"};
  static String[] symbolsSound2 = {"z1","z2","z3","z4","z5","z6","z7","z8","z9","z10",
    "z11","z12","z13","z14","z15","z16","z17","z18","z19","z20",
    "z21","z22","z23","z24","z25","z26","z27","z28","z29","z30","z31","z32","z33"};
  static String[] alphabet1 = {"bukva1_a", "bukva1_b", "bukva1_v", "bukva1_g", "bukva1_d", "bukva1_e", "bukva1_yo",
    "bukva1_zh", "bukva1_z", "bukva1_i", "bukva1_ik", "bukva1_k", "bukva1_l", "bukva1_m", "bukva1_n", "bukva1_o",
    "bukva1_p", "bukva1_r", "bukva1_s", "bukva1_t", "bukva1_u", "bukva1_f", "bukva1_h", "bukva1_c", "bukva1_ch",
    "bukva1_sh", "bukva1_sch", "bukva1_tz", "bukva1_y", "bukva1_mz", "bukva1_ee", "bukva1_yu", "bukva1_ya"};
  static String[] alphabet2 = {"bukva2_a", "bukva2_b", "bukva2_v", "bukva2_g", "bukva2_d", "bukva2_e", "bukva2_yo",
    "bukva2_zh", "bukva2_z", "bukva2_i", "bukva2_ik", "bukva2_k", "bukva2_l", "bukva2_m", "bukva2_n", "bukva2_o",
    "bukva2_p", "bukva2_r", "bukva2_s", "bukva2_t", "bukva2_u", "bukva2_f", "bukva2_h", "bukva2_c", "bukva2_ch",
    "bukva2_sh", "bukva2_sch", "bukva2_tz", "bukva2_y", "bukva2_mz", "bukva2_ee", "bukva2_yu", "bukva2_ya"};
  static String[] alphabet3 = {"bukva_1", "bukva_2", "bukva_3", "bukva_4", "bukva_5", "bukva_6", "bukva_7",
    "bukva_8", "bukva_9", "bukva_10", "bukva_11", "bukva_12", "bukva_13", "bukva_14", "bukva_15", "bukva_16", "bukva_17",
    "bukva_18", "bukva_19", "bukva_20", "bukva_21", "bukva_22", "bukva_23", "bukva_24", "bukva_25", "bukva_26",
    "bukva_27", "bukva_28", "bukva_29", "bukva_30", "bukva_31", "bukva_32", "bukva_33"};

  int colorResource;

  //----------------------------------------------------------------------------------
  //
  PictureItem(float _x, float _y,  char symbol, int alphabet)
  {
    x0 = _x;
    y0 = _y;

    // The symbol must be one of the characters in symbols: any other character gives -1 from
    // indexOf, and the array lookups below then throw.
    int symbolNum = symbolNumberByChar(symbol);
    // nextInt(2)+1 yields only 1 or 2, so a random choice never picks alphabet3; any value other
    // than 0, 1 or 2 falls through to alphabet3.
    if (alphabet==0) // random alphabet
      alphabet = GameView.mRnd.nextInt(2)+1;

    if (alphabet == 1)
      pictureResource = alphabet1[symbolNum];
    else if (alphabet == 2)
      pictureResource = alphabet2[symbolNum];
    else
      pictureResource = alphabet3[symbolNum];
    // Letter items carry two sounds taken at the same index, e.g. the first letter, index 0, gets
    // b1 and z1.
    soundResource = new String[2];
    soundResource[0] = symbolsSound1[symbolNum];
    soundResource[1] = symbolsSound2[symbolNum];
    isBukva = true;
    // The letter index doubles as the color index, so for letters it runs from 0 to 32.
    colorResource = symbolNum;
  }

  //----------------------------------------------------------------------------------
  //
  PictureItem(float _x, float _y,  String _pictureResource, int _colorResource)
  {
    x0 = _x;
    y0 = _y;

    pictureResource = _pictureResource;
    soundResource = null;
    colorResource = _colorResource;
  }

  //----------------------------------------------------------------------------------
  //
  PictureItem(float _x, float _y,  String _pictureResource, String _soundResource)
  {
    x0 = _x;
    y0 = _y;

    pictureResource = _pictureResource;
    setSoundResource(_soundResource);
    colorResource = 0;
  }

  //----------------------------------------------------------------------------------
  //
  PictureItem(float _x, float _y,  String _pictureResource, String _soundResource, int _colorResource)
  {
    x0 = _x;
    y0 = _y;

    pictureResource = _pictureResource;
    setSoundResource(_soundResource);
    colorResource = _colorResource;
  }

  //----------------------------------------------------------------------------------
  //
  PictureItem(float _x, float _y,  String _pictureResource, String[] _soundResource, int _colorResource)
  {
    x0 = _x;
    y0 = _y;

    pictureResource = _pictureResource;
    // The array reference is stored as given, so later changes the caller makes to that array show
    // through here.
    soundResource = _soundResource;
    colorResource = _colorResource;
  }

  //----------------------------------------------------------------------------------
  //
  int symbolNumberByChar(char symbol)
  {
    // Returns the letter's position in symbols, or -1 when the character is not in it.
    return symbols.indexOf(symbol);
  }

  //----------------------------------------------------------------------------------
  //
  void setSoundResource(String s)
  {
    // A null name gives no sound array at all, rather than an array holding null.
    if (s == null)
      soundResource = null;
    else
    {
      soundResource = new String[1];
      soundResource[0] = s;
    }

  }
}
