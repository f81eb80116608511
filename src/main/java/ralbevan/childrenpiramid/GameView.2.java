package ralbevan.childrenpiramid;

import android.widget.RelativeLayout;

// Definitions of all levels: picture levels and word levels.
public class GameView extends RelativeLayout {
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

                    new LevelItem(1, "bamboo_list", "list_600x620", "panda", new PictureItem[]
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

                    new LevelItem(1, "begemot_background", "list_860x620", "begemot", new PictureItem[]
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
                    new LevelItem(1, "savana", "list_600x620", "lev", new PictureItem[]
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

}
