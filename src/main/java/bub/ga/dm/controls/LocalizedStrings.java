/*
 * Maps a numeric text id plus the shared languageIndex to a display string, using a two-level
 * switch. The outer switch picks the message and the inner switch picks its translation; any index
 * without its own case gets the English default. A few messages are built by calling getText again
 * for other ids, or by reading the app name through GameHelper.game's Context. Ids with no case,
 * and any throwable raised while a string is built, are logged through GameHelper.logDebug and
 * become the literal "Error". Nothing here checks languageIndex, so a caller sets it first and
 * every later lookup follows it.
 */
package bub.ga.dm.controls;

import app.cardgame.GameHelper;
import app.cardgame.R;

import java.util.Locale;

/**
 * Holds only static state and one lookup method, so it is used without an instance. The chosen
 * language is one value for the whole process, shared by every caller of getText.
 */
public final class LocalizedStrings {

    // Index into languages; 0 (English) is also the fallback for unknown indices
    public static int languageIndex = 0;
    /**
     * Rows are {code, native name} pairs, 28 in all, so the values of languageIndex that have
     * translations run from 0 to 27. getText never reads this table. The only link between them is
     * position: row 10 is {"DE", "Deutsch"}, and the case 10 branches in getText return German
     * text, such as "Nach Wert" for id 8. Inserting or reordering a row would shift every later
     * language out of step with the switches unless each inner switch were renumbered to match.
     */
    public static final String[][] languages = {{"EN", "English"},
            {"UA", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430"},
            {"BY", "\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456"}, {"KZ", "\u049a\u0430\u0437\u0430\u049b"},
            {"CZ", "\u010cesk\u00fd"}, {"HR", "Hrvatski"}, {"DK", "Danske"}, {"EE", "Eesti"}, {"FI", "Suomen"},
            {"FR", "Fran\u00e7ais"}, {"DE", "Deutsch"}, {"GR", "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ae"},
            {"HU", "Magyar"}, {"IS", "\u00cdslenskun\u00e1m"}, {"IT", "Italiana"}, {"LV", "Latvijas"},
            {"LT", "Lietuvie\u0161u"}, {"NL", "Nederlands"}, {"PL", "Polski"}, {"PT", "Portugu\u00eas"},
            {"SK", "Slovensk\u00fd"}, {"ES", "Espa\u00f1ol"}, {"SE", "Svensk"},
            {"TH", "\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22"}, {"RU", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"},
            {"CN", "\u4e2d\u56fd"}, {"JP", "\u65e5\u672c\u4eba"}, {"KR", "\ud55c\uad6d\uc758"}};

    // Returns the UI text with the given id in the current language
    public static String getText(int id) {
        // The whole lookup sits in one try. Any Throwable raised while a string is assembled
        // therefore lands in the catch at the bottom and yields "Error" instead of reaching the
        // caller; the GameHelper.game calls under id 40 are one such source. The method keeps no
        // state of its own. Its only inputs are id and the static languageIndex, which each inner
        // switch reads again on every call, so a change to languageIndex shows on the next lookup.
        try {
            // Outer switch on id. Each arm that opens an inner switch returns on every path,
            // because every inner switch ends in a default, and no arm uses break. An inner case
            // added without a return would fall through into the next id's arm and return that
            // message instead. The ids are not contiguous: 0, 59, 67, 68, 69, negatives and
            // anything above 70 have no arm and reach the default at the end.
            switch (id) {
                // Ids 1 to 3 and 34 to 37 share one arm that returns an empty string for every
                // language. These ids never log and never yield "Error"; callers get a blank
                // string instead.
                case 1:
                case 2:
                case 3:
                case 34:
                case 35:
                case 36:
                case 37:
                    return "";
                // Ids 4 and 5 each return one fixed character, whatever languageIndex is. No inner
                // switch is consulted for them.
                case 4:
                    return "\u00bf";
                case 5:
                    return "?";
                // Id 6 has no case for indices 4, 6, 8, 10, 14, 19, 20, 21 and 22, so those
                // languages and index 0 all get the English default. For example, with
                // languageIndex = 10 ("DE") the inner switch finds no case 10 and returns
                // "Layout". An index outside 0 to 27, such as -1 or 28, ends up the same way.
                case 6:
                    // The inner switches have no bounds check on languageIndex. Any value without
                    // a case, in range or not, simply lands on the default, so a bad index gives
                    // English text rather than an exception.
                    switch (languageIndex) {
                        case 1:
                            return "\u0420\u043e\u0437\u043a\u043b\u0430\u0434";
                        case 2:
                            return "\u0420\u0430\u0437\u043c\u044f\u0448\u0447\u044d\u043d\u043d\u0435";
                        case 3:
                            return "\u041e\u0440\u043d\u0430\u043b\u0430\u0441\u0443";
                        case 5:
                            return "Izgled";
                        case 7:
                            return "Paigutus";
                        case 9:
                            return "Mise en page";
                        case 11:
                            return "\u0394\u03b9\u03ac\u03c4\u03b1\u03be\u03b7";
                        case 12:
                            return "Elrendez\u00e9s";
                        case 13:
                            return "Skipulag";
                        case 15:
                            return "Izk\u0101rtojums";
                        case 16:
                            return "Maketas";
                        case 17:
                            return "Lay-out";
                        case 18:
                            return "Uk\u0142ad";
                        case 23:
                            return "\u0e40\u0e25\u0e22\u0e4c\u0e40\u0e2d\u0e32\u0e15\u0e4c";
                        case 24:
                            return "\u0420\u0430\u0441\u043a\u043b\u0430\u0434";
                        case 25:
                            return "\u5e03\u5c40";
                        case 26:
                            return "\u30ec\u30a4\u30a2\u30a6\u30c8";
                        case 27:
                            return "\ub808\uc774\uc544\uc6c3";
                        default:
                            return "Layout";
                    }
                // Id 7 has a case for every index from 1 to 27, so only index 0 and out-of-range
                // values reach the "By Suit" default.
                case 7:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0430 \u043c\u0430\u0441\u0442\u044f\u043c\u0438";
                        case 2:
                            return "\u041f\u0430 \u043f\u0430\u0437\u043e\u0432\u0435";
                        case 3:
                            return "\u041a\u043e\u0441\u0442\u044e\u043c\u0456\u043d";
                        case 4:
                            return "Podle barvy";
                        case 5:
                            return "Do odijelo";
                        case 6:
                            return "Efter kul\u00f8r";
                        case 7:
                            return "Masti";
                        case 8:
                            return "Jonka puku";
                        case 9:
                            return "En costume";
                        case 10:
                            return "Von Anzug";
                        case 11:
                            return "\u039c\u03b5 \u03ba\u03bf\u03c3\u03c4\u03bf\u03cd\u03bc\u03b9";
                        case 12:
                            return "By \u00f6lt\u00f6ny";
                        case 13:
                            return "By f\u00f6t";
                        case 14:
                            return "Per esempio";
                        case 15:
                            return "P\u0113c masts";
                        case 16:
                            return "Iki kostiumas";
                        case 17:
                            return "Door pak";
                        case 18:
                            return "Przez garnitur";
                        case 19:
                            return "Por exemplo";
                        case 20:
                            return "Pod\u013ea farby";
                        case 21:
                            return "Por ejemplo";
                        case 22:
                            return "Genom kostym";
                        case 23:
                            return "\u0e42\u0e14\u0e22\u0e0a\u0e38\u0e14";
                        case 24:
                            return "\u041f\u043e \u043c\u0430\u0441\u0442\u0438";
                        case 25:
                            return "\u901a\u8fc7\u8bc9\u8bbc";
                        case 26:
                            return "\u30b9\u30fc\u30c4\u30d0\u30a4";
                        case 27:
                            return "\uc18c\uc1a1\uc73c\ub85c";
                        default:
                            return "By Suit";
                    }
                // Id 8 covers every index from 1 to 27. Stacked labels share one return here:
                // index 4 with 20, and index 19 with 21. Editing one of those strings changes both
                // languages unless the labels are split first.
                case 8:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0430 \u0437\u043d\u0430\u0447\u0435\u043d\u043d\u044f\u043c";
                        case 2:
                            return "\u041f\u0430 \u0437\u043d\u0430\u0447\u044d\u043d\u043d\u0456";
                        case 3:
                            return "\u049a\u04b1\u043d\u0493\u0430 \u0430\u0437\u0430\u0439\u0442\u044b\u043b\u0430\u0434\u044b";
                        // Indices 4 ("CZ") and 20 ("SK") fall through to one return, so they show
                        // identical text.
                        case 4:
                        case 20:
                            return "Hodnotou";
                        case 5:
                            return "Po vrijednosti";
                        case 6:
                            return "Af v\u00e6rdien";
                        case 7:
                            return "V\u00e4\u00e4rtuse j\u00e4rgi";
                        case 8:
                            return "Arvosta";
                        case 9:
                            return "Par valeur";
                        case 10:
                            return "Nach Wert";
                        case 11:
                            return "\u039c\u03b5 \u03c4\u03b9\u03bc\u03ae";
                        case 12:
                            return "\u00c9rt\u00e9k";
                        case 13:
                            return "Me\u00f0 gildi";
                        case 14:
                            return "Per valore";
                        case 15:
                            return "V\u0113rt\u012bbu";
                        case 16:
                            return "Pagal vert\u0119";
                        case 17:
                            return "Door waarde";
                        case 18:
                            return "Przez warto\u015b\u0107";
                        // Indices 19 ("PT") and 21 ("ES") share this return.
                        case 19:
                        case 21:
                            return "Por valor";
                        case 22:
                            return "Med v\u00e4rde";
                        case 23:
                            return "\u0e14\u0e49\u0e27\u0e22\u0e04\u0e48\u0e32";
                        case 24:
                            return "\u041f\u043e \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044e";
                        case 25:
                            return "\u6309\u4ef7\u503c\u8ba1\u7b97";
                        case 26:
                            return "\u4fa1\u5024\u306b\u3088\u3063\u3066";
                        case 27:
                            return "\uac12\uc744 \uae30\uc900\uc73c\ub85c";
                        default:
                            return "By Value";
                    }
                // Id 9 covers every index from 1 to 27. Indices 4, 5 and 20 ("CZ", "HR", "SK")
                // share a single return, so changing that word changes it for all three.
                case 9:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0432\u0443\u043a";
                        case 2:
                            return "\u0413\u0443\u043a";
                        case 3:
                            return "\u0414\u044b\u0431\u044b\u0441";
                        // These three stacked labels fall through to the one return below.
                        case 4:
                        case 5:
                        case 20:
                            return "Zvuk";
                        case 6:
                            return "Lyd";
                        case 7:
                            return "Heli";
                        case 8:
                            return "\u00c4\u00e4ni";
                        case 9:
                            return "Son";
                        case 10:
                            return "Ton";
                        case 11:
                            return "\u0389\u03c7\u03bf\u03c2";
                        case 12:
                            return "Hang";
                        case 13:
                            return "Hlj\u00f3\u00f0";
                        case 14:
                            return "Suono";
                        case 15:
                            return "Ska\u0146u";
                        case 16:
                            return "Garsas";
                        case 17:
                            return "Klinken";
                        case 18:
                            return "D\u017awi\u0119k";
                        case 19:
                            return "Som";
                        case 21:
                            return "Sonido";
                        case 22:
                            return "Ljud";
                        case 23:
                            return "\u0e40\u0e2a\u0e35\u0e22\u0e07";
                        case 24:
                            return "\u0417\u0432\u0443\u043a";
                        case 25:
                            return "\u58f0\u97f3";
                        case 26:
                            return "\u805e\u3053\u3048\u308b";
                        case 27:
                            return "\uc18c\ub9ac";
                        default:
                            return "Sound";
                    }
                // Id 10 has no case for indices 6, 9, 10 and 22 ("DK", "FR", "DE", "SE"), so those
                // languages and index 0 get the English default "Animation".
                case 10:
                    switch (languageIndex) {
                        case 1:
                            return "\u0410\u043d\u0456\u043c\u0430\u0446\u0456\u044f";
                        case 2:
                            return "\u0410\u043d\u0456\u043c\u0430\u0446\u044b\u044f";
                        case 3:
                            return "\u0410\u043d\u0438\u043c\u0430\u0446\u0438\u044f";
                        case 4:
                            return "Animace";
                        case 5:
                            return "Animacija";
                        case 7:
                            return "Animatsioon";
                        case 8:
                            return "Animaatio";
                        case 11:
                            return "\u03a8\u03c5\u03c7\u03b1\u03b3\u03c9\u03b3\u03af\u03b1";
                        case 12:
                            return "Anim\u00e1ci\u00f3";
                        case 13:
                            return "Teiknimyndir";
                        case 14:
                            return "Animazione";
                        case 15:
                            return "Anim\u0101cija";
                        case 16:
                            return "Animacijos";
                        case 17:
                            return "Animatie";
                        case 18:
                            return "Animacja";
                        case 19:
                            return "Anima\u00e7\u00e3o";
                        case 20:
                            return "Anim\u00e1cie";
                        case 21:
                            return "Animaci\u00f3n";
                        case 23:
                            return "\u0e19\u0e34\u0e40\u0e21\u0e0a\u0e31\u0e48\u0e19";
                        case 24:
                            return "\u0410\u043d\u0438\u043c\u0430\u0446\u0438\u044f";
                        case 25:
                            return "\u52a8\u753b";
                        case 26:
                            return "\u30a2\u30cb\u30e1\u30fc\u30b7\u30e7\u30f3";
                        case 27:
                            return "\uc560\ub2c8\uba54\uc774\uc158";
                        default:
                            return "Animation";
                    }
                // Id 11 has no case for indices 4, 14 and 20 ("CZ", "IT", "SK"), so they get
                // "Play". This label is also embedded twice in every id 31 help text. The help
                // texts for those three indices therefore quote the English word inside their own
                // language.
                case 11:
                    switch (languageIndex) {
                        case 1:
                            return "\u0413\u0440\u0430\u0442\u0438";
                        case 2:
                            return "\u0413\u0443\u043b\u044f\u0446\u044c";
                        case 3:
                            return "O\u0439\u044b\u043d";
                        case 5:
                            return "Igrajte";
                        case 6:
                            return "Afspil";
                        case 7:
                            return "Esita";
                        case 8:
                            return "Pelata";
                        case 9:
                            return "Lecture";
                        case 10:
                            return "Spielen";
                        case 11:
                            return "\u03a0\u03b1\u03af\u03be\u03c4\u03b5";
                        case 12:
                            return "Lej\u00e1tsz\u00e1s";
                        case 13:
                            return "Spila";
                        case 15:
                            return "Sp\u0113l\u0113t";
                        case 16:
                            return "\u017daisti";
                        case 17:
                            return "Spelen";
                        case 18:
                            return "Gra\u0107";
                        case 19:
                            return "Para Jogar";
                        case 21:
                            return "Juega";
                        case 22:
                            return "Spela";
                        case 23:
                            return "\u0e01\u0e32\u0e23\u0e40\u0e25\u0e48\u0e19";
                        case 24:
                            return "\u0418\u0433\u0440\u0430\u0442\u044c";
                        case 25:
                            return "\u73a9";
                        case 26:
                            return "\u518d\u751f";
                        case 27:
                            return "\uc7ac\uc0dd\ud569\ub2c8\ub2e4";
                        default:
                            return "Play";
                    }
                // Ids 12 to 15 return fixed names that do not depend on languageIndex. The same
                // four words also appear hard-coded inside every id 31 help text, so changing one
                // of these returns does not change the help text.
                case 12:
                    return "Android";
                case 13:
                    return "Bluetooth";
                case 14:
                    return "Internet";
                case 15:
                    return "Wi-Fi local";
                case 16:
                    // Id 16 has no case for ten indices: 4, 5, 6, 7, 8, 11, 12, 15, 17 and 20.
                    // Those languages and index 0 get the English default "Classic".
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0456\u0434\u043a\u0438\u0434\u043d\u0438\u0439";
                        case 2:
                            return "\u041f\u0430\u0434\u043a\u0456\u0434\u043d\u044b";
                        case 3:
                            return "\u0422\u0430\u0441\u0442\u0430\u043b\u0493\u0430\u043d";
                        case 9:
                            return "Classique";
                        case 10:
                            return "Klassiker";
                        case 13:
                            return "Klass\u00edskt";
                        case 14:
                            return "Classico";
                        case 16:
                            return "Klasikinis";
                        case 18:
                            return "Klasyczna";
                        case 19:
                            return "Cl\u00e1ssico";
                        case 21:
                            return "Cl\u00e1sico";
                        case 22:
                            return "Klassiska";
                        case 23:
                            return "\u0e04\u0e25\u0e32\u0e2a\u0e2a\u0e34\u0e01";
                        case 24:
                            return "\u041f\u043e\u0434\u043a\u0438\u0434\u043d\u043e\u0439";
                        case 25:
                            return "\u7ecf\u5178";
                        case 26:
                            return "\u30af\u30e9\u30b7\u30c3\u30af";
                        case 27:
                            return "\ud074\ub798\uc2dd";
                        default:
                            return "Classic";
                    }
                // Id 17 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Passing".
                case 17:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0435\u0440\u0435\u043a\u043b\u0430\u0434\u043d\u0438\u0439";
                        case 2:
                            return "\u041f\u0435\u0440\u0430\u043a\u043b\u0430\u0434\u043d\u043e\u0439";
                        case 3:
                            return "\u0410\u0443\u0434\u0430\u0440\u0430\u0442\u044b\u043d";
                        case 4:
                            return "P\u0159evoditeln\u00e9";
                        case 5:
                            return "Prenosiva";
                        case 6:
                            return "Overdrages";
                        case 7:
                            return "Vabalt";
                        case 8:
                            return "Siirrett\u00e4viss\u00e4";
                        case 9:
                            return "Transf\u00e9rable";
                        case 10:
                            return "\u00dcbertragbar";
                        case 11:
                            return "\u039a\u03b9\u03bd\u03b7\u03c4\u03ad\u03c2";
                        case 12:
                            return "\u00c1truh\u00e1zhat\u00f3";
                        case 13:
                            return "Framseljanleg";
                        case 14:
                            return "Trasferibile";
                        case 15:
                            return "Nododamas";
                        case 16:
                            return "Perleid\u017eiam\u0173";
                        case 17:
                            return "Overdraagbaar";
                        case 18:
                            return "Zbywalne";
                        case 19:
                            return "Transfer\u00edvel";
                        case 20:
                            return "Prevodite\u013en\u00e9";
                        case 21:
                            return "Transferible";
                        case 22:
                            return "\u00d6verl\u00e5tas";
                        case 23:
                            return "\u0e17\u0e35\u0e48\u0e42\u0e2d\u0e19";
                        case 24:
                            return "\u041f\u0435\u0440\u0435\u0432\u043e\u0434\u043d\u043e\u0439";
                        case 25:
                            return "\u8f6c\u8ba9";
                        case 26:
                            return "\u8b72\u6e21\u53ef\u80fd";
                        case 27:
                            return "\uc591\ub3c4";
                        default:
                            return "Passing";
                    }
                // Ids 18 and 19 return fixed strings with no translation, the same for every value
                // of languageIndex.
                case 18:
                    return "1x1x1x1";
                case 19:
                    return "2 x 2";
                // Id 20 covers every index from 1 to 27. Indices 1 and 24 ("UA" and "RU") share
                // one return.
                case 20:
                    switch (languageIndex) {
                        case 1:
                        case 24:
                            return "\u0417\u0430 \u0441\u0442\u043e\u043b\u043e\u043c";
                        case 2:
                            return "\u0417\u0430 \u0441\u0442\u0430\u043b\u043e\u043c";
                        case 3:
                            return "\u04ae\u0441\u0442\u0435\u043b\u0434\u0435";
                        case 4:
                            return "U stolu";
                        case 5:
                            return "Na stolu";
                        case 6:
                            return "Ved skrivebordet";
                        case 7:
                            return "Laua";
                        case 8:
                            return "\u00c4\u00e4ress\u00e4";
                        case 9:
                            return "Au bureau";
                        case 10:
                            return "An der Rezeption";
                        case 11:
                            return "\u03a3\u03c4\u03bf \u03b3\u03c1\u03b1\u03c6\u03b5\u03af\u03bf";
                        case 12:
                            return "A pultn\u00e1l";
                        case 13:
                            return "\u00c1 bor\u00f0inu";
                        case 14:
                            return "Al banco";
                        case 15:
                            return "Pie galda";
                        case 16:
                            return "Tuo stalo";
                        case 17:
                            return "Aan de balie";
                        case 18:
                            return "Przy biurku";
                        case 19:
                            return "No balc\u00e3o";
                        case 20:
                            return "Pri stole";
                        case 21:
                            return "En la recepci\u00f3n";
                        case 22:
                            return "P\u00e5 skrivbordet";
                        case 23:
                            return "\u0e17\u0e35\u0e48\u0e42\u0e15\u0e4a\u0e30\u0e17\u0e33\u0e07\u0e32\u0e19";
                        case 25:
                            return "\u5728\u529e\u516c\u684c";
                        case 26:
                            return "\u30c7\u30b9\u30af\u3067";
                        case 27:
                            return "\ub370\uc2a4\ud06c";
                        default:
                            return "At the desk";
                    }
                // Id 21 has no case for indices 4, 5, 7, 12 and 20, which get "Level". Indices 6,
                // 9 and 17 ("DK", "FR", "NL") share the single return "Niveau".
                case 21:
                    switch (languageIndex) {
                        case 1:
                            return "\u0420\u0456\u0432\u0435\u043d\u044c";
                        case 2:
                            return "\u040e\u0437\u0440\u043e\u0432\u0435\u043d\u044c";
                        case 3:
                            return "\u0414\u0435\u04a3\u0433\u0435\u0439";
                        case 6:
                        case 9:
                        case 17:
                            return "Niveau";
                        case 8:
                            return "Tasolla";
                        case 10:
                            return "Ebene";
                        case 11:
                            return "\u0395\u03c0\u03af\u03c0\u03b5\u03b4\u03bf";
                        case 13:
                            return "Stigi";
                        case 14:
                            return "Livello";
                        case 15:
                            return "L\u012bmen\u012b";
                        case 16:
                            return "Lygis";
                        case 18:
                            return "Poziom";
                        case 19:
                            return "N\u00edvel";
                        case 21:
                            return "Nivel";
                        case 22:
                            return "Niv\u00e5";
                        case 23:
                            return "\u0e0a\u0e31\u0e49\u0e19";
                        case 24:
                            return "\u0423\u0440\u043e\u0432\u0435\u043d\u044c";
                        case 25:
                            return "\u6c34\u5e73";
                        case 26:
                            return "\u30ec\u30d9\u30eb";
                        case 27:
                            return "\ub808\ubca8";
                        default:
                            return "Level";
                    }
                // Id 22 returns the same two letters for every language, with no inner switch.
                case 22:
                    return "OK";
                // Id 23 covers every index from 1 to 27 through shared labels. One return serves
                // indices 1, 2 and 18, and another serves 6, 10, 17 and 22, so editing either
                // changes several languages at once.
                case 23:
                    switch (languageIndex) {
                        case 1:
                        case 2:
                        case 18:
                            return "\u0422\u0430\u043a";
                        case 3:
                            return "\u0418\u04d9";
                        case 4:
                            return "Ano";
                        case 5:
                            return "Da";
                        case 6:
                        case 10:
                        case 17:
                        case 22:
                            return "Ja";
                        case 7:
                            return "Jah";
                        case 8:
                            return "Kyll\u00e4";
                        case 9:
                            return "Oui";
                        case 11:
                            return "\u039d\u03b1\u03b9";
                        case 12:
                            return "Igen";
                        case 13:
                            return "J\u00e1";
                        case 14:
                            return "S\u00ec";
                        case 15:
                            return "J\u0101";
                        case 16:
                            return "Taip";
                        case 19:
                            return "Sim";
                        case 20:
                            return "\u00c1no";
                        case 21:
                            return "S\u00ed";
                        case 23:
                            return "\u0e43\u0e0a\u0e48";
                        case 24:
                            return "\u0414\u0430";
                        case 25:
                            return "\u662f";
                        case 26:
                            return "\u306f\u3044";
                        case 27:
                            return "\uc608";
                        default:
                            return "Yes";
                    }
                // Id 24 has no case for indices 14 and 21 ("IT", "ES"), which get the English
                // default "No". Indices 4, 5 and 16 share one return, as do 6 and 22, and 7 and 8.
                // Indices 18 and 20 return the same text from separate cases, so they can be
                // edited independently.
                case 24:
                    switch (languageIndex) {
                        case 1:
                            return "\u041d\u0456";
                        case 2:
                            return "\u041d\u044f";
                        case 3:
                            return "\u0416\u043e\u049b";
                        case 4:
                        case 5:
                        case 16:
                            return "Ne";
                        case 6:
                        case 22:
                            return "Nej";
                        case 7:
                        case 8:
                            return "Ei";
                        case 9:
                            return "Non";
                        case 10:
                            return "Nein";
                        case 11:
                            return "\u038c\u03c7\u03b9";
                        case 12:
                            return "Nem";
                        case 13:
                            return "Nei";
                        case 15:
                            return "N\u0113";
                        case 17:
                            return "Nee";
                        case 18:
                            return "Nie";
                        case 19:
                            return "N\u00e3o";
                        case 20:
                            return "Nie";
                        case 23:
                            return "\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48";
                        case 24:
                            return "\u041d\u0435\u0442";
                        case 25:
                            return "\u53f7";
                        case 26:
                            return "\u3044\u3044\u3048";
                        case 27:
                            return "\uc544\ub2c8\uc624";
                        default:
                            return "No";
                    }
                // Id 25 covers indices 1 to 21 and 23 to 27. Index 22 ("SE") has no case and gets
                // "Close".
                case 25:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0430\u043a\u0440\u0438\u0442\u0438";
                        case 2:
                            return "\u0417\u0430\u043a\u0440\u044b\u0446\u044c";
                        case 3:
                            return "\u0416\u0430\u0431\u0443";
                        case 4:
                            return "Zav\u0159\u00edt";
                        case 5:
                            return "Zatvori";
                        case 6:
                            return "Luk";
                        case 7:
                            return "Sule";
                        case 8:
                            return "L\u00e4hell\u00e4";
                        case 9:
                            return "Fermer";
                        case 10:
                            return "Schlie\u00dfen";
                        case 11:
                            return "\u039a\u03bb\u03b5\u03af\u03c3\u03b9\u03bc\u03bf";
                        case 12:
                            return "K\u00f6zel";
                        case 13:
                            return "Loka";
                        case 14:
                            return "Chiudi";
                        case 15:
                            return "Aizv\u0113rt";
                        case 16:
                            return "U\u017edaryti";
                        case 17:
                            return "Sluiten";
                        case 18:
                            return "Zamknij";
                        case 19:
                            return "Fechar";
                        case 20:
                            return "Zatvori\u0165";
                        case 21:
                            return "Cerrar";
                        case 23:
                            return "\u0e1b\u0e34\u0e14";
                        case 24:
                            return "\u0417\u0430\u043a\u0440\u044b\u0442\u044c";
                        case 25:
                            return "\u5173\u95ed";
                        case 26:
                            return "\u9589\u3058\u308b";
                        case 27:
                            return "\ub2eb\uc2b5\ub2c8\ub2e4";
                        default:
                            return "Close";
                    }
                // Id 26 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Thank You!".
                case 26:
                    switch (languageIndex) {
                        case 1:
                            return "\u0421\u043f\u0430\u0441\u0438\u0431\u0456!";
                        case 2:
                            return "\u0414\u0437\u044f\u043a\u0443\u0439!";
                        case 3:
                            return "\u0420\u0430\u049b\u043c\u0435\u0442 \u0441\u0456\u0437\u0433\u0435!";
                        case 4:
                            return "D\u011bkujeme!";
                        case 5:
                            return "Hvala!";
                        case 6:
                            return "Tak!";
                        case 7:
                            return "T\u00e4name!";
                        case 8:
                            return "Kiitos!";
                        case 9:
                            return "Merci!";
                        case 10:
                            return "Vielen Dank!";
                        case 11:
                            return "\u03a3\u03b1\u03c2 \u03b5\u03c5\u03c7\u03b1\u03c1\u03b9\u03c3\u03c4\u03bf\u03cd\u03bc\u03b5!";
                        case 12:
                            return "K\u00f6sz\u00f6nj\u00fck!";
                        case 13:
                            return "\u00deakka \u00fe\u00e9r!";
                        case 14:
                            return "Grazie!";
                        case 15:
                            return "Paldies!";
                        case 16:
                            return "A\u010di\u016b!";
                        case 17:
                            return "Dank U!";
                        case 18:
                            return "Dzi\u0119kuj\u0119my!";
                        case 19:
                            return "Obrigado!";
                        case 20:
                            return "\u010eakujeme!";
                        case 21:
                            return "\u00a1Gracias!";
                        case 22:
                            return "Tack!";
                        case 23:
                            return "\u0e02\u0e2d\u0e1a\u0e04\u0e38\u0e13";
                        case 24:
                            return "\u0421\u043f\u0430\u0441\u0438\u0431\u043e!";
                        case 25:
                            return "\u8c22\u8c22\u60a8";
                        case 26:
                            return "\u3042\u308a\u304c\u3068\u3046\u3054\u3056\u3044\u307e\u3057\u305f";
                        case 27:
                            return "\uac10\uc0ac\ud569\ub2c8\ub2e4";
                        default:
                            return "Thank You!";
                    }
                // Id 27 covers every index from 1 to 27. Each string holds a CR LF pair between an
                // error word and a restart request, so the text spans two lines wherever line
                // breaks are honoured. Most variants end with a trailing space, while some,
                // including the English default, do not.
                case 27:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u043e\u043c\u0438\u043b\u043a\u0430! \r\n\u0411\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u0432\u0430\u043d\u0442\u0430\u0436\u0442\u0435 \u043f\u0440\u0438\u0441\u0442\u0440\u0456\u0439. ";
                        case 2:
                            return "\u041f\u0430\u043c\u044b\u043b\u043a\u0430! \r\n\u041a\u0430\u043b\u0456 \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0430\u0437\u0430\u0433\u0440\u0443\u0437\u0456\u0446\u0435 \u043f\u0440\u044b\u043b\u0430\u0434\u0443. ";
                        case 3:
                            return "\u049a\u0430\u0442\u0435! \r\n\u049a\u04b1\u0440\u044b\u043b\u0493\u044b\u043d\u044b \u049b\u0430\u0439\u0442\u0430 \u0456\u0441\u043a\u0435 \u049b\u043e\u0441\u044b\u04a3\u044b\u0437. ";
                        case 4:
                            return "Chyba! \r\nPros\u00edm, restartujte za\u0159\u00edzen\u00ed. ";
                        case 5:
                            return "Pogre\u0161ka! \r\nMolimo, ponovno pokrenite ure\u0111aj. ";
                        case 6:
                            return "Fejl! \r\nVenligst, genstarte enheden. ";
                        case 7:
                            return "Viga! \r\nPalun taask\u00e4ivitage seade. ";
                        case 8:
                            return "Virhe! \r\nOle hyv\u00e4, k\u00e4ynnist\u00e4 laite. ";
                        case 9:
                            return "Erreur! \r\nS'il vous pla\u00eet, red\u00e9marrez votre appareil. ";
                        case 10:
                            return "Fehler! \r\nBitte starten Sie Ihr Ger\u00e4t. ";
                        case 11:
                            return "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1! \r\n\u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03ce, \u03ba\u03ac\u03bd\u03c4\u03b5 \u03b5\u03c0\u03b1\u03bd\u03b5\u03ba\u03ba\u03af\u03bd\u03b7\u03c3\u03b7 \u03c4\u03b7\u03c2 \u03c3\u03c5\u03c3\u03ba\u03b5\u03c5\u03ae\u03c2 \u03c3\u03b1\u03c2. ";
                        case 12:
                            return "Hiba! \r\nK\u00e9rj\u00fck, ind\u00edtsa \u00fajra a k\u00e9sz\u00fcl\u00e9ket. ";
                        case 13:
                            return "Villa! \r\nVinsamlegast endurr\u00e6sa t\u00e6ki\u00f0. ";
                        case 14:
                            return "Errore! \r\nSi prega, riavviare il dispositivo. ";
                        case 15:
                            return "K\u013c\u016bda! \r\nL\u016bdzu, restart\u0113jiet ier\u012bci. ";
                        case 16:
                            return "Klaida! \r\nPra\u0161ome i\u0161 naujo paleisti \u012frengin\u012f. ";
                        case 17:
                            return "Fout! \r\nGelieve, start uw apparaat. ";
                        case 18:
                            return "B\u0142\u0105d! \r\nProsz\u0119 ponownie uruchomi\u0107 urz\u0105dzenie. ";
                        case 19:
                            return "Erro! \r\nPor favor, reinicie o dispositivo. ";
                        case 20:
                            return "Chyba! \r\nPros\u00edm, re\u0161tartujte zariadenie. ";
                        case 21:
                            return "Error! \r\nPor favor, reinicie el dispositivo.";
                        case 22:
                            return "Fel! \r\nV\u00e4nligen, starta enheten. ";
                        case 23:
                            return "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14! \r\n\u0e42\u0e1b\u0e23\u0e14\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13 ";
                        case 24:
                            return "\u041e\u0448\u0438\u0431\u043a\u0430! \r\n\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e.";
                        case 25:
                            return "\u9519\u8bef \r\n\u8bf7\u91cd\u65b0\u542f\u52a8\u8bbe\u5907 ";
                        case 26:
                            return "\u30a8\u30e9\u30fc \r\n\u3001\u304a\u4f7f\u3044\u306e\u30c7\u30d0\u30a4\u30b9\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044 ";
                        case 27:
                            return "\uc624\ub958 \r\n\uae30\uae30\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624 ";
                        default:
                            return "Error! \r\nPlease, restart your device.";
                    }
                // Id 28 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English default.
                case 28:
                    switch (languageIndex) {
                        case 1:
                            return "\u041d\u0435 \u0432\u0434\u0430\u0454\u0442\u044c\u0441\u044f \u043f\u0456\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0438\u0441\u044f \u0434\u043e \u0406\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443.";
                        case 2:
                            return "\u041d\u0435 \u045e\u0434\u0430\u0435\u0446\u0446\u0430 \u043f\u0430\u0434\u043a\u043b\u044e\u0447\u044b\u0446\u0446\u0430 \u0434\u0430 \u0406\u043d\u0442\u044d\u0440\u043d\u044d\u0442\u0443.";
                        case 3:
                            return "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u043a\u0435 \u049b\u043e\u0441\u044b\u043b\u0443 \u043c\u04af\u043c\u043a\u0456\u043d \u0435\u043c\u0435\u0441.";
                        case 4:
                            return "Nelze se p\u0159ipojit k internetu.";
                        case 5:
                            return "Ne mogu se spojiti na internet.";
                        case 6:
                            return "Kunne ikke forbinde til internettet";
                        case 7:
                            return "Ei saanud \u00fchendust internet.";
                        case 8:
                            return "Voitu yhdist\u00e4\u00e4 internet.";
                        case 9:
                            return "Impossible de se connecter \u00e0 internet.";
                        case 10:
                            return "Kann nicht zum Internet in Verbindung treten.";
                        case 11:
                            return "\u0394\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03c5\u03bd\u03b1\u03c4\u03ae \u03b7 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03c4\u03bf \u03b4\u03b9\u03b1\u03b4\u03af\u03ba\u03c4\u03c5\u03bf.";
                        case 12:
                            return "Nem siker\u00fclt kapcsol\u00f3dni az internethez.";
                        case 13:
                            return "Gat ekki tengst vi\u00f0 interneti\u00f0.";
                        case 14:
                            return "Impossibile connettersi su internet.";
                        case 15:
                            return "Nevar\u0113ja izveidot savienojumu ar internetu.";
                        case 16:
                            return "Nepavyko prisijungti prie interneto.";
                        case 17:
                            return "Kan geen verbinding maken met internet.";
                        case 18:
                            return "Nie mo\u017cna po\u0142\u0105czy\u0107 si\u0119 z internetem.";
                        case 19:
                            return "N\u00e3o foi poss\u00edvel conectar a internet.";
                        case 20:
                            return "Ned\u00e1 sa pripoji\u0165 k internetu.";
                        case 21:
                            return "No se pudo conectar a internet.";
                        case 22:
                            return "Kunde inte ansluta till internet.";
                        case 23:
                            return "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e01\u0e31\u0e1a\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15";
                        case 24:
                            return "\u041d\u0435 \u0443\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f \u043a \u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443.";
                        case 25:
                            return "\u65e0\u6cd5\u8fde\u63a5\u5230\u4e92\u8054\u7f51";
                        case 26:
                            return "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f";
                        case 27:
                            return "\uc778\ud130\ub137\uc5d0 \uc5f0\uacb0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4";
                        default:
                            return "Could not connect to internet.";
                    }
                // Id 29 covers every index from 1 to 27. It is also one of the two labels spliced
                // into id 50, so changes here show up in that message too.
                case 29:
                    switch (languageIndex) {
                        case 1:
                            return "\u041c\u0435\u043d\u0435 \u0437\u0432\u0443\u0442\u044c";
                        case 2:
                            return "\u041c\u0430\u0451 \u0456\u043c\u044f";
                        case 3:
                            return "\u041c\u0435\u043d\u0456\u04a3 \u0430\u0442\u044b\u043c";
                        case 4:
                            return "Jmenuji";
                        case 5:
                            return "Moje ime";
                        case 6:
                            return "Mit navn";
                        case 7:
                            return "Minu nimi";
                        case 8:
                            return "Nimeni";
                        case 9:
                            return "Mon nom";
                        case 10:
                            return "Mein Name";
                        case 11:
                            return "\u03a4\u03bf \u03cc\u03bd\u03bf\u03bc\u03ac \u03bc\u03bf\u03c5";
                        case 12:
                            return "Az \u00e9n nevem";
                        case 13:
                            return "Mitt nafn";
                        case 14:
                            return "Il mio nome";
                        case 15:
                            return "Mans v\u0101rds";
                        case 16:
                            return "Mano vardas";
                        case 17:
                            return "Mijn naam";
                        case 18:
                            return "Moje imi\u0119";
                        case 19:
                            return "O meu nome";
                        case 20:
                            return "Vol\u00e1m";
                        case 21:
                            return "Mi nombre";
                        case 22:
                            return "Mitt namn";
                        case 23:
                            return "\u0e0a\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19";
                        case 24:
                            return "\u041c\u0435\u043d\u044f \u0437\u043e\u0432\u0443\u0442";
                        case 25:
                            return "\u6211\u7684\u540d\u5b57";
                        case 26:
                            return "\u79c1\u306e\u540d\u524d";
                        case 27:
                            return "\ub0b4 \uc774\ub984";
                        default:
                            return "My Name";
                    }
                // Id 30 has a case for every index except 12 ("HU"), which, like index 0, gets
                // "Game Over".
                case 30:
                    switch (languageIndex) {
                        case 1:
                            return "\u0413\u0440\u0430 \u0437\u0430\u043a\u0456\u043d\u0447\u0435\u043d\u0430";
                        case 2:
                            return "\u0413\u0443\u043b\u044c\u043d\u044f \u0441\u043a\u043e\u043d\u0447\u0430\u043d\u0430";
                        case 3:
                            return "\u041e\u0439\u044b\u043d \u0430\u044f\u049b\u0442\u0430\u043b\u0434\u044b";
                        case 4:
                            return "Hra je u konce";
                        case 5:
                            return "Igra je gotova";
                        case 6:
                            return "Spillet er slut";
                        case 7:
                            return "M\u00e4ng on l\u00e4bi";
                        case 8:
                            return "Peli on ohi";
                        case 9:
                            return "Jeu est termin\u00e9";
                        case 10:
                            return "Spiel ist aus";
                        case 11:
                            return "\u03a4\u03bf \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9 \u03b5\u03af\u03bd\u03b1\u03b9 \u03c0\u03ac\u03bd\u03c9";
                        case 13:
                            return "Leikurinn er loki\u00f0";
                        case 14:
                            return "Gioco \u00e8 finito";
                        case 15:
                            return "Sp\u0113le ir beigusies";
                        case 16:
                            return "\u017daidimas yra per";
                        case 17:
                            return "Spel is over";
                        case 18:
                            return "Gra jest sko\u0144czona";
                        case 19:
                            return "Jogo acabou";
                        case 20:
                            return "Hra je u konca";
                        case 21:
                            return "Juego ha terminado";
                        case 22:
                            return "Spelet \u00e4r \u00f6ver";
                        case 23:
                            return "\u0e40\u0e01\u0e21\u0e01\u0e27\u0e48\u0e32";
                        case 24:
                            return "\u0418\u0433\u0440\u0430 \u043e\u043a\u043e\u043d\u0447\u0435\u043d\u0430";
                        case 25:
                            return "\u6e38\u620f\u7ed3\u675f";
                        case 26:
                            return "\u30b2\u30fc\u30e0\u30aa\u30fc\u30d0\u30fc";
                        case 27:
                            return "\uac8c\uc784 \uc624\ubc84";
                        default:
                            return "Game Over";
                    }
                // Id 31 covers every index from 1 to 27. Each branch builds its text from literal
                // pieces around two nested getText(11) calls.
                case 31:
                    // Help text; embeds the localized "Play" label
                    switch (languageIndex) {
                        // Each getText(11) call is a full, separate lookup with its own try and
                        // catch, and it reads the same languageIndex. The quoted label therefore
                        // matches the language of the surrounding text wherever id 11 has a case.
                        // For example, languageIndex = 14 ("IT") gives the Italian help text with
                        // 'Play' quoted twice, because id 11 has no case 14. Id 11 never calls
                        // back into getText, so this recursion is one level deep.
                        case 1:
                            return "\u0406\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441 \u043a\u043e\u0440\u0438\u0441\u0442\u0443\u0432\u0430\u0447\u0430: \r\n\r\n--  \u0429\u043e\u0431 \u043f\u043e\u0447\u0430\u0442\u0438 \u0433\u0440\u0443, \u0432\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u043f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f (Android, Wi-Fi local, Bluetooth, Internet) \u0456 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0441\u0442\u0440\u0456\u043b\u043a\u0443 \u043f\u043e\u0440\u0443\u0447 \u0437 '"
                                    + getText(11)
                                    + "'.\r\n--  \u041f\u043e\u0442\u0456\u043c \u0432\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u0442\u0438\u043f \u0433\u0440\u0438 \u0442\u0430 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0441\u0442\u0440\u0456\u043b\u043a\u0443 \u043f\u043e\u0440\u0443\u0447 \u0437 '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  \u041f\u0435\u0440\u0435\u0442\u044f\u0433\u043d\u0456\u0442\u044c \u043a\u0430\u0440\u0442\u0443 \u0434\u043e \u0441\u0435\u0440\u0435\u0434\u0438\u043d\u0438 \u0441\u0442\u043e\u043b\u0443, \u0449\u043e\u0431 \u0437\u0440\u043e\u0431\u0438\u0442\u0438 \u0441\u0432\u0456\u0439 \u0445\u0456\u0434. \r\n--  \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0441\u0442\u0456\u043b, \u044f\u043a\u0449\u043e \u0443 \u0432\u0430\u0441 \u043d\u0435\u043c\u0430\u0454 \u043a\u0430\u0440\u0442\u0438, \u0449\u043e\u0431 \u0434\u043e\u0434\u0430\u0442\u0438. \r\n--  \u041f\u0435\u0440\u0435\u0442\u044f\u0433\u043d\u0456\u0442\u044c \u043a\u0430\u0440\u0442\u0438 \u0437\u0456 \u0441\u0442\u043e\u043b\u0443 \u0434\u043e \u0441\u0435\u0431\u0435, \u0449\u043e\u0431 \u0432\u0437\u044f\u0442\u0438 \u0457\u0445. \r\n--  \u041f\u0456\u0441\u043b\u044f \u0442\u043e\u0433\u043e, \u044f\u043a \u0433\u0440\u0430 \u0437\u0430\u043a\u0456\u043d\u0447\u0435\u043d\u0430, \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0441\u0442\u0456\u043b, \u0449\u043e\u0431 \u043f\u043e\u0447\u0430\u0442\u0438 \u043d\u043e\u0432\u0443 \u0433\u0440\u0443.";
                        case 2:
                            return "\u041a\u0430\u0440\u044b\u0441\u0442\u0430\u0446\u043a\u0456 \u0456\u043d\u0442\u044d\u0440\u0444\u0435\u0439\u0441: \r\n\r\n--  \u041a\u0430\u0431 \u043f\u0430\u0447\u0430\u0446\u044c \u0433\u0443\u043b\u044c\u043d\u044e, \u0430\u0431\u044f\u0440\u044b\u0446\u0435 \u0440\u044d\u0436\u044b\u043c \u043f\u0430\u0434\u043b\u0443\u0447\u044d\u043d\u043d\u044f (Android, Wi-Fi local, Bluetooth, Internet) \u0456 \u043d\u0430\u0446\u0456\u0441\u043d\u0456\u0446\u0435 \u043d\u0430 \u0441\u0442\u0440\u044d\u043b\u043a\u0443 \u043f\u043e\u0431\u0430\u0447 \u0437 '"
                                    + getText(11)
                                    + "'.\r\n--  \u0417\u0430\u0442\u044b\u043c \u0432\u044b\u0431\u0435\u0440\u044b\u0446\u0435 \u0442\u044b\u043f \u0433\u0443\u043b\u044c\u043d\u0456 \u0456 \u043d\u0430\u0446\u0456\u0441\u043d\u0456\u0446\u0435 \u043d\u0430 \u0441\u0442\u0440\u044d\u043b\u043a\u0443 \u043f\u043e\u0431\u0430\u0447 \u0437 '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  \u041f\u0435\u0440\u0430\u0446\u044f\u0433\u043d\u0443\u0446\u044c \u043a\u0430\u0440\u0442\u0443 \u045e \u0441\u044f\u0440\u044d\u0434\u0437\u0456\u043d\u0435 \u0442\u0430\u0431\u043b\u0456\u0446\u044b, \u043a\u0430\u0431 \u0437\u0440\u0430\u0431\u0456\u0446\u044c \u0441\u0432\u043e\u0439 \u0445\u043e\u0434. \r\n--  \u041d\u0430\u0446\u0456\u0441\u043d\u0456\u0446\u0435 \u0442\u0430\u0431\u043b\u0456\u0446\u0443, \u043a\u0430\u043b\u0456 \u045e \u0432\u0430\u0441 \u043d\u044f\u043c\u0430 \u043a\u0430\u0440\u0442\u044b, \u043a\u0430\u0431 \u0434\u0430\u0434\u0430\u0446\u044c. \r\n--  \u041f\u0435\u0440\u0430\u0446\u044f\u0433\u043d\u0443\u0446\u044c \u0430\u045e\u0442\u0430\u043c\u0430\u0431\u0456\u043b\u044f\u045e \u0437 \u0442\u0430\u0431\u043b\u0456\u0446\u044b, \u043a\u0430\u0431 \u0443\u0437\u044f\u0446\u044c \u0456\u0445. \r\n--  \u041f\u0430\u0441\u043b\u044f \u0442\u0430\u0433\u043e, \u044f\u043a \u0433\u0443\u043b\u044c\u043d\u044f \u0441\u043a\u043e\u043d\u0447\u0430\u043d\u0430, \u043d\u0430\u0446\u0456\u0441\u043d\u0456\u0446\u0435 \u043d\u0430 \u0441\u0442\u0430\u043b\u0435, \u043a\u0430\u0431 \u043f\u0430\u0447\u0430\u0446\u044c \u043d\u043e\u0432\u0443\u044e \u0433\u0443\u043b\u044c\u043d\u044e.";
                        case 3:
                            return "\u049a\u043e\u043b\u0434\u0430\u043d\u0443\u0448\u044b \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441\u0456: \r\n\r\n--  O\u0439\u044b\u043d, \u0442\u0430\u0440\u043c\u0430\u0493\u044b\u043d \u0442\u0430\u04a3\u0434\u0430\u04a3\u044b\u0437 \u049b\u043e\u0441\u044b\u043b\u044b\u043c \u0440\u0435\u0436\u0438\u043c\u0456\u043d (Android, Wi-Fi local, Bluetooth, Internet) \u0431\u0430\u0441\u0442\u0430\u0443 \u0436\u04d9\u043d\u0435 \u043a\u0435\u043b\u0435\u0441\u0456 '"
                                    + getText(11)
                                    + "' \u04af\u0448\u0456\u043d \u043a\u04e9\u0440\u0441\u0435\u0442\u043a\u0456\u0441\u0456\u043d \u0442\u04af\u0440\u0442\u0456\u04a3\u0456\u0437 \u04af\u0448\u0456\u043d .\r\n--  \u0421\u043e\u0434\u0430\u043d \u043a\u0435\u0439\u0456\u043d \u043e\u0439\u044b\u043d \u0442\u04af\u0440\u0456\u043d \u0442\u0430\u04a3\u0434\u0430\u04a3\u044b\u0437 \u0436\u04d9\u043d\u0435 \u043a\u0435\u043b\u0435\u0441\u0456 '"
                                    + getText(11)
                                    + "' \u04af\u0448\u0456\u043d \u043a\u04e9\u0440\u0441\u0435\u0442\u043a\u0456\u0441\u0456\u043d \u0442\u04af\u0440\u0442\u0456\u04a3\u0456\u0437.\r\n\r\n--  \u0421\u0456\u0437\u0434\u0456\u04a3 \u049b\u0430\u0434\u0430\u043c \u0436\u0430\u0441\u0430\u0443 \u04af\u0448\u0456\u043d \u043a\u0435\u0441\u0442\u0435\u043d\u0456\u04a3 \u043e\u0440\u0442\u0430\u0441\u044b\u043d\u0434\u0430 \u043a\u0430\u0440\u0442\u0430\u043d\u044b \u0441\u04af\u0439\u0440\u0435\u04a3\u0456\u0437. \r\n--  \u049a\u043e\u0441\u049b\u044b\u04a3\u044b\u0437 \u0436\u043e\u049b \u043a\u0430\u0440\u0442\u0430\u043b\u0430\u0440\u044b\u043d \u0431\u043e\u043b\u0441\u0430 \u043a\u0435\u0441\u0442\u0435\u043d\u0456 \u0442\u04af\u0440\u0442\u0456\u04a3\u0456\u0437. \r\n--  \u041e\u043b\u0430\u0440\u0434\u044b \u049b\u0430\u0431\u044b\u043b\u0434\u0430\u0443\u0493\u0430 \u043a\u0435\u0441\u0442\u0435\u0434\u0435\u0433\u0456 \u0432\u0430\u0433\u043e\u043d \u0441\u04af\u0439\u0440\u0435\u04a3\u0456\u0437. \r\n--  \u041e\u0439\u044b\u043d \u0430\u044f\u049b\u0442\u0430\u043b\u0493\u0430\u043d\u043d\u0430\u043d \u043a\u0435\u0439\u0456\u043d \u0431\u0430\u0441\u049b\u0430 \u041e\u0439\u044b\u043d\u0434\u044b \u0431\u0430\u0441\u0442\u0430\u0443 \u04af\u0448\u0456\u043d \u04af\u0441\u0442\u0435\u043b\u0433\u0435 \u0442\u04af\u0440\u0442\u0456\u04a3\u0456\u0437.";
                        case 4:
                            return "U\u017eivatelsk\u00e9 rozhran\u00ed: \r\n\r\n--  Chcete-li spustit hru, zvolte re\u017eim p\u0159ipojen\u00ed (Android, Wi-Fi local, Bluetooth, Internet) a klepnut\u00edm na \u0161ipku vedle '"
                                    + getText(11) + "'.\r\n--  Pak zvolte typ hry a klepnut\u00edm na \u0161ipku vedle '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  P\u0159et\u00e1hn\u011bte karty do st\u0159edu stolu, aby se v\u00e1\u0161 pohyb. \r\n--  Klepn\u011bte na st\u016fl, pokud nem\u00e1te \u017e\u00e1dn\u00e9 karty p\u0159idat \r\n--  P\u0159et\u00e1hn\u011bte karty ze stolu, aby se jim. \r\n--  Jakmile hra skon\u010d\u00ed, klepn\u011bte na stole za\u010d\u00edt dal\u0161\u00ed hru.";
                        case 5:
                            return "Korisni\u010dko su\u010delje: \r\n\r\n--  Za pokretanje igre, odaberite na\u010din povezivanja (Android, Wi-Fi local, Bluetooth, Internet) i pritisnite strelicu pokraj '"
                                    + getText(11) + "'.\r\n--  Zatim odaberite tip igre i dodirnite strelicu pored '" + getText(11)
                                    + "'.\r\n\r\n--  Povucite karticu na sredini stola kako bi va\u0161 potez. \r\n--  Dodirnite stol ako nemate kartice za dodavanje. \r\n--  Povucite kartice iz tablice da ih se. \r\n--  Nakon \u0161to je igra gotova, kucnite na stolu za po\u010detak jo\u0161 jednu igru\u200b\u200b.";
                        case 6:
                            return "Brugergr\u00e6nseflade: \r\n\r\n--  For at starte et spil, skal du v\u00e6lge tilslutning tilstand (Android, Wi-Fi local, Bluetooth, Internet), og tryk p\u00e5 pilen ved siden af '"
                                    + getText(11)
                                    + "'.\r\n--  V\u00e6lg derefter spiltype og tryk p\u00e5 pilen ved siden af '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Tr\u00e6k et kort til midten af bordet for at g\u00f8re din flytning. \r\n--  Tryk p\u00e5 skrivebordet, hvis du ikke har nogen kort at tilf\u00f8je. \r\n--  Tr\u00e6k kortene fra bordet for at tage dem. \r\n--  N\u00e5r spillet er slut, skal du trykke p\u00e5 bordet for at starte et andet spil.";
                        case 7:
                            return "Kasutajaliides: \r\n\r\n--  Et alustada m\u00e4ngu, valige \u00fchenduse re\u017eiim (Android, Wi-Fi local, Bluetooth, Internet) ja puuduta noolt '"
                                    + getText(11)
                                    + "'.\r\n--  Seej\u00e4rel valige m\u00e4ngu t\u00fc\u00fcbist ja puuduta noolt '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Lohista kaardi keskel laud teha oma liikuda. \r\n--  Puuduta kirjutuslaud kui sul pole kaarte lisada. \r\n--  Lohista kaardid laualt v\u00f5tta neid. \r\n--  Kui m\u00e4ng on l\u00e4bi, koputage lauale alustada uut m\u00e4ngu.";
                        case 8:
                            return "K\u00e4ytt\u00f6liittym\u00e4: \r\n\r\n--  Kun haluat aloittaa pelin, valitse yhteyden tila (Android, Wi-Fi local, Bluetooth, Internet) ja koskettamalla nuolta '"
                                    + getText(11) + "'.\r\n--  Valitse sitten peli tyyppi ja kosketa nuolta '" + getText(11)
                                    + "'.\r\n\r\n--  Ved\u00e4 kortti keskelle desk voit tehd\u00e4 liikkua. \r\n--  Kosketa desk jos sinulla ei ole kortteja lis\u00e4t\u00e4. \r\n--  Ved\u00e4 kortit p\u00f6yt\u00e4\u00e4n ottaa niit\u00e4. \r\n--  Kun peli on ohi, kosketa p\u00f6yd\u00e4lle aloittaa uuden pelin.";
                        case 9:
                            return "Interface utilisateur: \r\n\r\n--  Pour commencer une partie, s\u00e9lectionnez le mode de connexion (Android, Wi-Fi local, Bluetooth, Internet) et tapez sur la fl\u00e8che \u00e0 c\u00f4t\u00e9 de '"
                                    + getText(11)
                                    + "'.\r\n--  Ensuite, s\u00e9lectionnez le type de jeu et tapez sur la fl\u00e8che \u00e0 c\u00f4t\u00e9 de '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Faites glisser une carte au milieu du bureau pour faire de votre d\u00e9m\u00e9nagement. \r\n--  Appuyez sur le bureau si vous n'avez pas de carte \u00e0 ajouter. \r\n--  Faites glisser les cartes de la table pour les prendre. \r\n--  Une fois que le jeu est termin\u00e9, appuyez sur lang table pour commencer un autre jeu.";
                        case 10:
                            return "Benutzerschnittstelle: \r\n\r\n--  So starten Sie ein Spiel, w\u00e4hlen Sie Verbindungsmodus (Android, Wi-Fi local, Bluetooth, Internet) und tippen Sie auf den Pfeil neben '"
                                    + getText(11)
                                    + "'.\r\n--  Dann Spieltyp ausw\u00e4hlen, und tippen Sie auf den Pfeil neben  '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Ziehen Sie eine Karte in die Mitte des Schreibtisches, um Ihren Umzug machen. \r\n--  Tippen Sie auf den Schreibtisch, wenn Sie keine Karten hinzuf\u00fcgen. \r\n--  Ziehen Sie Karten vom Tisch, sie zu nehmen. \r\n--  Sobald das Spiel vorbei ist, tippen Sie auf die Tabelle, um ein anderes Spiel zu starten.";
                        case 11:
                            return "\u0394\u03b9\u03b5\u03c0\u03b1\u03c6\u03ae \u03c7\u03c1\u03ae\u03c3\u03c4\u03b7: \r\n\r\n--  \u0393\u03b9\u03b1 \u03bd\u03b1 \u03be\u03b5\u03ba\u03b9\u03bd\u03ae\u03c3\u03b5\u03c4\u03b5 \u03ad\u03bd\u03b1 \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9, \u03b5\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03c4\u03b7 \u03bb\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7\u03c2 (Android, Wi-Fi local, Bluetooth, Internet) \u03ba\u03b1\u03b9 \u03c0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c3\u03c4\u03bf \u03b2\u03ad\u03bb\u03bf\u03c2 \u03b4\u03af\u03c0\u03bb\u03b1 \u03c3\u03c4\u03bf '"
                                    + getText(11)
                                    + "'.\r\n--  \u03a3\u03c4\u03b7 \u03c3\u03c5\u03bd\u03ad\u03c7\u03b5\u03b9\u03b1, \u03b5\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03c4\u03bf\u03bd \u03c4\u03cd\u03c0\u03bf \u03c4\u03bf\u03c5 \u03c0\u03b1\u03b9\u03c7\u03bd\u03b9\u03b4\u03b9\u03bf\u03cd \u03ba\u03b1\u03b9 \u03c0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c3\u03c4\u03bf \u03b2\u03ad\u03bb\u03bf\u03c2 \u03b4\u03af\u03c0\u03bb\u03b1 \u03c3\u03c4\u03bf '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  \u03a3\u03cd\u03c1\u03b5\u03c4\u03b5 \u03c4\u03b7\u03bd \u03ba\u03ac\u03c1\u03c4\u03b1 \u03c3\u03c4\u03b7 \u03bc\u03ad\u03c3\u03b7 \u03c4\u03bf\u03c5 \u03b3\u03c1\u03b1\u03c6\u03b5\u03af\u03bf\u03c5 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03ac\u03bd\u03b5\u03b9 \u03c4\u03b7\u03bd \u03ba\u03af\u03bd\u03b7\u03c3\u03ae \u03c3\u03b1\u03c2. \r\n--  \u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c4\u03bf \u03b3\u03c1\u03b1\u03c6\u03b5\u03af\u03bf \u03b1\u03bd \u03b4\u03b5\u03bd \u03ad\u03c7\u03b5\u03c4\u03b5 \u03ba\u03ac\u03c1\u03c4\u03b5\u03c2 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03c0\u03c1\u03bf\u03c3\u03b8\u03ad\u03c3\u03b5\u03c4\u03b5. \r\n--  \u03a3\u03cd\u03c1\u03b5\u03c4\u03b5 \u03c4\u03b9\u03c2 \u03ba\u03ac\u03c1\u03c4\u03b5\u03c2 \u03b1\u03c0\u03cc \u03c4\u03bf \u03c4\u03c1\u03b1\u03c0\u03ad\u03b6\u03b9 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03c4\u03bf\u03c5\u03c2 \u03c0\u03ac\u03c1\u03b5\u03b9. \r\n--  \u039c\u03cc\u03bb\u03b9\u03c2 \u03c4\u03bf \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9 \u03ad\u03c7\u03b5\u03b9 \u03c4\u03b5\u03bb\u03b5\u03b9\u03ce\u03c3\u03b5\u03b9, \u03c0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c0\u03ac\u03bd\u03c9 \u03c3\u03c4\u03bf \u03c4\u03c1\u03b1\u03c0\u03ad\u03b6\u03b9 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03be\u03b5\u03ba\u03b9\u03bd\u03ae\u03c3\u03b5\u03b9 \u03ad\u03bd\u03b1 \u03ac\u03bb\u03bb\u03bf \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9.";
                        case 12:
                            return "Felhaszn\u00e1l\u00f3i fel\u00fclet: \r\n\r\n--  Egy j\u00e1t\u00e9k elind\u00edt\u00e1s\u00e1hoz v\u00e1lasszuk kapcsolat \u00fczemm\u00f3d (Android, Wi-Fi local, Bluetooth, Internet), \u00e9s \u00e9rintse meg a mellette l\u00e9v\u0151 ny\u00edlra '"
                                    + getText(11)
                                    + "'.\r\n--  Ezut\u00e1n v\u00e1lassza ki a j\u00e1t\u00e9k t\u00edpus\u00e1t, \u00e9s \u00e9rintse meg a mellette l\u00e9v\u0151 ny\u00edlra '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  H\u00fazza a k\u00e1rty\u00e1t a k\u00f6zep\u00e9n az asztal, hogy a l\u00e9p\u00e9s. \r\n--  \u00c9rintse meg az asztalon, ha nincs k\u00e1rtya hozz\u00e1. \r\n--  H\u00fazza k\u00e1rty\u00e1kat az asztalra, hogy vigye \u0151ket. \r\n--  Miut\u00e1n a j\u00e1t\u00e9k v\u00e9get \u00e9r, \u00e9rintse meg az asztalon, hogy egy m\u00e1sik j\u00e1t\u00e9kot.";
                        case 13:
                            return "Notandi tengi: \r\n\r\n--  Til a\u00f0 hefja leikinn, velja tengingu Mode (Android, Wi-Fi local, Bluetooth, Internet) og smella \u00e1 \u00f6rina vi\u00f0 hli\u00f0ina \u00e1 '"
                                    + getText(11)
                                    + "'.\r\n--  \u00de\u00e1 velja leik tegund og smella \u00e1 \u00f6rina vi\u00f0 hli\u00f0ina \u00e1 '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Draga korti\u00f0 til the mi\u00f0ja af the skrifbor\u00f0 til a\u00f0 gera hreyfa \u00feinn. \r\n--  Banka\u00f0u \u00e1 skrifbor\u00f0i\u00f0 ef \u00fe\u00fa hefur enga spil til a\u00f0 b\u00e6ta. \r\n--  Drag\u00f0u spil \u00far bor\u00f0inu til a\u00f0 taka \u00fe\u00e6r. \r\n--  \u00deegar leiknum er loki\u00f0 skaltu banka \u00e1 bor\u00f0i\u00f0 til a\u00f0 hefja annan leik.";
                        case 14:
                            return "Interfaccia utente: \r\n\r\n--  Per avviare un gioco, modalit\u00e0 di connessione select (Android, Wi-Fi local, Bluetooth, Internet) e toccare sulla freccia accanto a '"
                                    + getText(11)
                                    + "'.\r\n--  Quindi selezionare il tipo di gioco e toccare la freccia accanto a '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Trascinare una carta al centro del tavolo per fare la vostra mossa. \r\n--  Toccare la scrivania se non hai carte da aggiungere. \r\n--  Trascinare le carte dal tavolo per prendere loro. \r\n--  Una volta che il gioco \u00e8 finito, toccare sul tavolo per iniziare un altro gioco.";
                        case 15:
                            return "Lietot\u0101ja saskarne: \r\n\r\n--  Lai s\u0101ktu sp\u0113li, izv\u0113lieties savienojuma re\u017e\u012bms (Android, Wi-Fi local, Bluetooth, Internet) un pieskarieties bulti\u0146as blakus '"
                                    + getText(11)
                                    + "'.\r\n--  P\u0113c tam izv\u0113lieties sp\u0113les veidu un pieskarieties bulti\u0146as blakus '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Velciet karti vid\u016b galda, lai j\u016bsu p\u0101rvietoties. \r\n--  Pieskarieties galda, ja jums nav kartes, lai pievienotu. \r\n--  Velciet kartes no galda \u0146emt tos.";
                        case 16:
                            return "Vartotojo s\u0105saja: \r\n\r\n--  Nor\u0117dami prad\u0117ti \u017eaidim\u0105, pasirinkite ry\u0161io re\u017eimas (Android, Wi-Fi local, Bluetooth, Internet) ir bakstel\u0117kite rodykl\u0119 \u0161alia '"
                                    + getText(11)
                                    + "'.\r\n--  Tada pasirinkite \u017eaidimo tipas ir bakstel\u0117kite rodykl\u0119 \u0161alia '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Nutempkite kortel\u0119 viduryje stalo padaryti savo jud\u0117ti. \r\n--  Bakstel\u0117kite stalas jei j\u016bs neturite korteles prid\u0117ti. \r\n--  Vilkite korteles i\u0161 lentel\u0117s \u012f juos. \r\n--  P\u0113c tam, kad sp\u0113le ir beigusies, pieskarieties uz galda, lai s\u0101ktu citu sp\u0113li. \r\n--  Kai \u017eaidimas baigiasi, bakstel\u0117kite ant stalo, kad prad\u0117ti kit\u0105 \u017eaidim\u0105.";
                        case 17:
                            return "Gebruikersinterface: \r\n\r\n--  Om een spelletje, selecteert u verbinding mode (Android, Wi-Fi local, Bluetooth, Internet) en tik op het pijltje naast de '"
                                    + getText(11) + "'.\r\n--  Selecteer vervolgens type spel en tik op de pijl naast '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Sleep een kaart naar het midden van het bureau om uw verhuizing te maken. \r\n--  Tik op het bureau als je geen kaarten toe te voegen. \r\n--  Sleep kaarten van de tafel te nemen.";
                        case 18:
                            return "Interfejs u\u017cytkownika: \r\n\r\n--  Aby rozpocz\u0105\u0107 gr\u0119, wybierz Tryb po\u0142\u0105czenia (Android, Wi-Fi local, Bluetooth, Internet) i wybierz strza\u0142k\u0119 obok '"
                                    + getText(11)
                                    + "'.\r\n--  Nast\u0119pnie wybierz typ gry i naci\u015bnij na strza\u0142k\u0119 obok '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Przeci\u0105gnij kart\u0119 na \u015brodku biurka, aby wykona\u0107 ruch. \r\n--  Dotknij biurko, je\u015bli nie masz karty doda\u0107. \r\n--  Przeci\u0105gnij karty ze sto\u0142u, aby je zabra\u0107. \r\n--  Gdy gra jest sko\u0144czona, stuknij w tabeli, aby rozpocz\u0105\u0107 kolejn\u0105 gr\u0119.";
                        case 19:
                            return "Interface com o usu\u00e1rio: \r\n\r\n--  Para iniciar um jogo, selecione Modo de conex\u00e3o (Android, Wi-Fi local, Bluetooth, Internet) e toque na seta ao lado de '"
                                    + getText(11)
                                    + "'.\r\n--  Em seguida, selecione o tipo de jogo e toque na seta ao lado de '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Arraste um cart\u00e3o para o meio da mesa para fazer a sua jogada. \r\n--  Toque na mesa, se voc\u00ea n\u00e3o tiver nenhum card para adicionar. \r\n--  Arraste as cartas da mesa para lev\u00e1-los. \r\n--  Assim que o jogo acabou, toque em cima da mesa para come\u00e7ar outro jogo.";
                        case 20:
                            return "U\u017e\u00edvate\u013esk\u00e9 rozhranie: \r\n\r\n--  Ak chcete spusti\u0165 hru, vyberte re\u017eim pripojenia (Android, Wi-Fi local, Bluetooth, Internet) a kliknut\u00edm na \u0161\u00edpku ved\u013ea '"
                                    + getText(11)
                                    + "'.\r\n--  Potom vyberte typ hry a kliknut\u00edm na \u0161\u00edpku ved\u013ea '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Pretiahnite karty do stredu stola, aby sa v\u00e1\u0161 pohyb. \r\n--  Kliknite na st\u00f4l, ak nem\u00e1te \u017eiadne karty prida\u0165 \r\n--  Pretiahnite karty zo stola, aby sa im. \r\n--  Akon\u00e1hle hra skon\u010d\u00ed, kliknite na stole za\u010da\u0165 \u010fal\u0161iu hru.";
                        case 21:
                            return "Interfaz de usuario: \r\n\r\n--  Para iniciar un juego, seleccione el modo de conexi\u00f3n (Android, Wi-Fi local, Bluetooth, Internet) y pulse en la flecha situada junto a '"
                                    + getText(11)
                                    + "'.\r\n--  A continuaci\u00f3n, seleccione el tipo de juego y toque en la flecha situada junto a '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Arrastre una tarjeta a la mitad de la mesa para hacer su movimiento. \r\n--  Toque en la recepci\u00f3n si no tienes cartas que a\u00f1adir. \r\n--  Arrastra las cartas de la mesa para tomar ellos. \r\n--  Una vez que el juego ha terminado, toque en lang mesa para empezar otro juego.";
                        case 22:
                            return "Anv\u00e4ndargr\u00e4nssnitt: \r\n\r\n--  F\u00f6r att starta ett spel v\u00e4ljer anslutningsl\u00e4ge (Android, Wi-Fi local, Bluetooth, Internet) och knacka p\u00e5 pilen bredvid '"
                                    + getText(11) + "'.\r\n--  V\u00e4lj sedan speltyp och knacka p\u00e5 pilen bredvid '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Dra ett kort i mitten av bordet f\u00f6r att g\u00f6ra ditt drag. \r\n--  Tryck p\u00e5 skrivbordet om du inte har n\u00e5gra kort att l\u00e4gga. \r\n--  Dra kort fr\u00e5n bordet f\u00f6r att ta dem. \r\n--  N\u00e4r spelet \u00e4r \u00f6ver, knacka p\u00e5 bordet f\u00f6r att starta ett annat spel.";
                        case 23:
                            return "\u0e2a\u0e48\u0e27\u0e19\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49: \r\n\r\n--  \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e23\u0e34\u0e48\u0e21\u0e40\u0e01\u0e21\u0e43\u0e2b\u0e49\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e42\u0e2b\u0e21\u0e14\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d (Android, Wi-Fi local, Bluetooth, Internet) \u0e41\u0e25\u0e30\u0e41\u0e15\u0e30\u0e17\u0e35\u0e48\u0e25\u0e39\u0e01\u0e28\u0e23\u0e16\u0e31\u0e14\u0e08\u0e32\u0e01 '"
                                    + getText(11)
                                    + "'.\r\n--  \u0e08\u0e32\u0e01\u0e19\u0e31\u0e49\u0e19\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e02\u0e2d\u0e07\u0e40\u0e01\u0e21\u0e41\u0e25\u0e30\u0e41\u0e15\u0e30\u0e17\u0e35\u0e48\u0e25\u0e39\u0e01\u0e28\u0e23\u0e16\u0e31\u0e14\u0e08\u0e32\u0e01 '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  \u0e25\u0e32\u0e01\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e1b\u0e15\u0e23\u0e07\u0e01\u0e25\u0e32\u0e07\u0e02\u0e2d\u0e07\u0e42\u0e15\u0e4a\u0e30\u0e17\u0e35\u0e48\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e22\u0e49\u0e32\u0e22\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13 \r\n--  \u0e41\u0e15\u0e30\u0e17\u0e35\u0e48\u0e42\u0e15\u0e4a\u0e30\u0e16\u0e49\u0e32\u0e04\u0e38\u0e13\u0e21\u0e35\u0e1a\u0e31\u0e15\u0e23\u0e17\u0e35\u0e48\u0e08\u0e30\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e44\u0e21\u0e48 \r\n--  \u0e25\u0e32\u0e01\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e08\u0e32\u0e01\u0e15\u0e32\u0e23\u0e32\u0e07\u0e08\u0e30\u0e1e\u0e32\u0e1e\u0e27\u0e01\u0e40\u0e02\u0e32  \r\n--  \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e01\u0e21\u0e08\u0e30\u0e08\u0e1a\u0e25\u0e07\u0e41\u0e15\u0e30\u0e1a\u0e19\u0e42\u0e15\u0e4a\u0e30\u0e17\u0e35\u0e48\u0e08\u0e30\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19\u0e40\u0e01\u0e21\u0e2d\u0e37\u0e48\u0e19";
                        case 24:
                            return "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441: \r\n\r\n--  \u0427\u0442\u043e\u0431\u044b \u043d\u0430\u0447\u0430\u0442\u044c \u0438\u0433\u0440\u0443, \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0440\u0435\u0436\u0438\u043c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f (Android, Wi-Fi local, Bluetooth, Internet) \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u0440\u0435\u043b\u043a\u0443 \u0440\u044f\u0434\u043e\u043c \u0441 '"
                                    + getText(11)
                                    + "'.\r\n--  \u0417\u0430\u0442\u0435\u043c \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0438\u043f \u0438\u0433\u0440\u044b \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u0440\u0435\u043b\u043a\u0443 \u0440\u044f\u0434\u043e\u043c \u0441 '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  \u041f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u0435 \u043a\u0430\u0440\u0442\u0443 \u043a \u0441\u0435\u0440\u0435\u0434\u0438\u043d\u0435 \u0441\u0442\u043e\u043b\u0430, \u0447\u0442\u043e\u0431\u044b \u0441\u0434\u0435\u043b\u0430\u0442\u044c \u0441\u0432\u043e\u0439 \u0445\u043e\u0434. \r\n--  \u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u043e\u043b, \u0435\u0441\u043b\u0438 \u0443 \u0432\u0430\u0441 \u043d\u0435\u0442 \u043a\u0430\u0440\u0442\u044b, \u0447\u0442\u043e\u0431\u044b \u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c. \r\n--  \u041f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u0435 \u043a\u0430\u0440\u0442\u044b \u0441\u043e \u0441\u0442\u043e\u043b\u0430 \u043a \u0441\u0435\u0431\u0435, \u0447\u0442\u043e\u0431\u044b \u0432\u0437\u044f\u0442\u044c \u0438\u0445. \r\n--  \u041f\u043e\u0441\u043b\u0435 \u0442\u043e\u0433\u043e, \u043a\u0430\u043a \u0438\u0433\u0440\u0430 \u0437\u0430\u043a\u043e\u043d\u0447\u0435\u043d\u0430, \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u043e\u043b, \u0447\u0442\u043e\u0431\u044b \u043d\u0430\u0447\u0430\u0442\u044c \u043d\u043e\u0432\u0443\u044e \u0438\u0433\u0440\u0443.";
                        case 25:
                            return "\u7528\u6237\u754c\u9762 \r\n\r\n--  \u8981\u5f00\u59cb\u6e38\u620f\uff0c\u8bf7\u9009\u62e9\u8fde\u63a5\u65b9\u5f0f (Android, Wi-Fi local, Bluetooth, Internet) \u5e76\u70b9\u51fb\u65c1\u8fb9\u7684\u7bad\u5934 '"
                                    + getText(11)
                                    + "'\r\n--  \u7136\u540e\u9009\u62e9\u6e38\u620f\u7c7b\u578b\uff0c\u7136\u540e\u70b9\u51fb\u65c1\u8fb9\u7684\u7bad\u5934\uff0c\u4ee5 '"
                                    + getText(11)
                                    + "'\r\n\r\n--  \u5361\u62d6\u52a8\u5230\u684c\u5b50\u7684\u4e2d\u95f4\uff0c\u4f7f\u60a8\u7684\u4e3e\u52a8 \r\n--  \u70b9\u9009\u684c\u9762\uff0c\u5982\u679c\u4f60\u6ca1\u6709\u5361\u7684\u8865\u5145 \r\n--  \u4ece\u8868\u4e2d\u62d6\u52a8\u5361\u670d\u836f \r\n--  \u4e00\u65e6\u6e38\u620f\u7ed3\u675f\uff0c\u8bf7\u70b9\u9009\u5728\u684c\u5b50\u4e0a\uff0c\u5f00\u59cb\u53e6\u4e00\u573a\u6bd4\u8d5b";
                        case 26:
                            return "\u30e6\u30fc\u30b6\u30fc\u00b7\u30a4\u30f3\u30bf\u30fc\u30d5\u30a7\u30fc\u30b9 \r\n\r\n--  \u30b2\u30fc\u30e0\u3001\u9078\u629e\u63a5\u7d9a\u30e2\u30fc\u30c9\u3092(Android, Wi-Fi local, Bluetooth, Internet)\u3068 '"
                                    + getText(11)
                                    + "' \u306e\u6a2a\u306b\u3042\u308b\u77e2\u5370\u3092\u30bf\u30c3\u30d7\u3057\u307e\u3059\r\n--  \u305d\u3057\u3066\u3001\u30b2\u30fc\u30e0\u306e\u7a2e\u985e\u3092\u9078\u629e\u3057\u3001'"
                                    + getText(11)
                                    + "' \u306e\u6a2a\u306b\u3042\u308b\u77e2\u5370\u3092\u30bf\u30c3\u30d7\r\n\r\n--  \u3042\u306a\u305f\u306e\u52d5\u304d\u3092\u3059\u308b\u305f\u3081\u306b\u673a\u306e\u771f\u3093\u4e2d\u306b\u30ab\u30fc\u30c9\u3092\u30c9\u30e9\u30c3\u30b0\u3057\u307e\u3059 \r\n--  \u8ffd\u52a0\u3059\u308b\u30ab\u30fc\u30c9\u304c\u7121\u3044\u5834\u5408\u306f\u3001\u673a\u3092\u30bf\u30c3\u30d7\u3057\u307e\u3059 \r\n--  \u305d\u308c\u3089\u3092\u53d6\u308b\u305f\u3081\u306b\u3001\u30c6\u30fc\u30d6\u30eb\u304b\u3089\u30ab\u30fc\u30c9\u3092\u30c9\u30e9\u30c3\u30b0\u3057\u307e\u3059 \r\n--  \u30b2\u30fc\u30e0\u304c\u7d42\u4e86\u3059\u308b\u3068\u3001\u5225\u306e\u30b2\u30fc\u30e0\u3092\u958b\u59cb\u3059\u308b\u305f\u3081\u306b\u30c6\u30fc\u30d6\u30eb\u306e\u4e0a\u3092\u30bf\u30c3\u30d7\u3057\u307e\u3059";
                        case 27:
                            return "\uc0ac\uc6a9\uc790 \uc778\ud130\ud398\uc774\uc2a4: \r\n\r\n--  \uac8c\uc784\uc744 \uc120\ud0dd \uc5f0\uacb0 \ubaa8\ub4dc\ub97c (Android, Wi-Fi local, Bluetooth, Internet) \ubc0f '"
                                    + getText(11)
                                    + "' \uc606\uc5d0\uc788\ub294 \ud654\uc0b4\ud45c\ub97c \ub204\ub974\uc2ed\uc2dc\uc624\r\n--  \uadf8\ub7f0 \ub2e4\uc74c \uac8c\uc784 \uc720\ud615\uc744 \uc120\ud0dd\ud558\uace0 '"
                                    + getText(11)
                                    + "' \uc606\uc5d0\uc788\ub294 \ud654\uc0b4\ud45c\ub97c \ub204\ub985\ub2c8\ub2e4\r\n\r\n--  \ub2f9\uc2e0\uc758 \uc774\ub3d9\uc744 \ud560 \uc218\uc788\ub294 \ucc45\uc0c1\uc758 \uc911\uc559\uc5d0 \uce74\ub4dc\ub97c \ub4dc\ub798\uadf8\ud569\ub2c8\ub2e4 \r\n--  \ub2f9\uc2e0\uc774 \ucd94\uac00 \ud560 \uce74\ub4dc\uac00\uc5c6\ub294 \uacbd\uc6b0\uc5d0 \ucc45\uc0c1\uc744 \ub204\ub985\ub2c8\ub2e4 \r\n--  \ub370\ub9ac\uace0 \ud14c\uc774\ube14\uc5d0\uc11c \uce74\ub4dc\ub97c \ub4dc\ub798\uadf8\ud569\ub2c8\ub2e4 \r\n--  \uac8c\uc784\uc774 \ub05d\ub098\uba74, \ub610 \ub2e4\ub978 \uac8c\uc784\uc744 \uc2dc\uc791\ud558\uae30 \uc704\ud574 \ud14c\uc774\ube14\u200b\u200b\uc5d0 \ub204\ub985\ub2c8\ub2e4";
                        default:
                            return "User interface: \r\n\r\n--  To start a game, select connection mode (Android, Wi-Fi local, Bluetooth, Internet) and tap on the arrow button next to '"
                                    + getText(11) + "'.\r\n--  Then select game mode and tap on the arrow button next to '"
                                    + getText(11)
                                    + "'.\r\n\r\n--  Drag a card to the middle of the table to make your move. \r\n--  Tap the table if you have no cards to add. \r\n--  Drag cards from the table to take them. \r\n--  Once the game is over, tap on the table to start another game.";
                    }
                // Id 32 covers every index from 1 to 27. The English default and most variants end
                // with a colon, as a lead-in to whatever follows.
                case 32:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0430\u0448\u0430 \u0434\u0443\u043c\u043a\u0430 \u0434\u0443\u0436\u0435 \u0432\u0430\u0436\u043b\u0438\u0432\u0430 \u0434\u043b\u044f \u043d\u0430\u0441. \u0420\u043e\u0437\u043a\u0430\u0436\u0456\u0442\u044c, \u0431\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u044f\u043a \u043c\u0438 \u043c\u043e\u0436\u0435\u043c\u043e \u043f\u043e\u043a\u0440\u0430\u0449\u0438\u0442\u0438 \u0446\u0435\u0439 \u0434\u043e\u0434\u0430\u0442\u043e\u043a:";
                        case 2:
                            return "\u0412\u0430\u0448\u0430 \u043c\u0435\u0440\u043a\u0430\u0432\u0430\u043d\u043d\u0435 \u0432\u0435\u043b\u044c\u043c\u0456 \u0432\u0430\u0436\u043d\u0430 \u0434\u043b\u044f \u043d\u0430\u0441. \u041a\u0430\u043b\u0456 \u043b\u0430\u0441\u043a\u0430, \u0440\u0430\u0441\u043a\u0430\u0436\u044b\u0446\u0435 \u043d\u0430\u043c, \u044f\u043a \u043c\u044b \u043c\u043e\u0436\u0430\u043c \u043f\u0430\u043b\u0435\u043f\u0448\u044b\u0446\u044c \u0433\u044d\u0442\u0430 \u0434\u0430\u0434\u0430\u0442\u0430\u043a:";
                        case 3:
                            return "\u0421\u0456\u0437\u0434\u0456\u04a3 \u043f\u0456\u043a\u0456\u0440\u0456\u04a3\u0456\u0437 \u0431\u0456\u0437 \u04af\u0448\u0456\u043d \u04e9\u0442\u0435 \u043c\u0430\u04a3\u044b\u0437\u0434\u044b \u0431\u043e\u043b\u044b\u043f \u0442\u0430\u0431\u044b\u043b\u0430\u0434\u044b. \u0411\u0456\u0437 \u043e\u0441\u044b \u049b\u043e\u043b\u0434\u0430\u043d\u0431\u0430\u043d\u044b \u0436\u0430\u049b\u0441\u0430\u0440\u0442\u0443\u044b \u043c\u04af\u043c\u043a\u0456\u043d \u049b\u0430\u043b\u0430\u0439 \u0430\u0439\u0442\u044b\u043f \u0431\u0435\u0440\u0456\u04a3\u0456\u0437\u0448\u0456:";
                        case 4:
                            return "V\u00e1\u0161 n\u00e1zor je pro n\u00e1s d\u016fle\u017eit\u00fd. Pros\u00edm, \u0159ekn\u011bte n\u00e1m, jak m\u016f\u017eeme vylep\u0161it tuto aplikaci:";
                        case 5:
                            return "Va\u0161e mi\u0161ljenje nam je va\u017eno. Recite nam kako mo\u017eemo pobolj\u0161ati ovaj zahtjev:";
                        case 6:
                            return "Din mening er vigtig for os. Fort\u00e6l os hvordan vi kan forbedre denne ans\u00f8gning:";
                        case 7:
                            return "Sinu arvamus on meile oluline. Palun \u00fctle meile, kuidas me saame parandada seda taotlust:";
                        case 8:
                            return "Mielipiteesi on meille t\u00e4rke\u00e4. Kerro meille, kuinka voimme parantaa t\u00e4t\u00e4 sovellusta:";
                        case 9:
                            return "Votre opinion est importante pour nous. S'il vous pla\u00eet dites-nous comment nous pouvons am\u00e9liorer cette application:";
                        case 10:
                            return "Ihre Meinung ist uns wichtig. Bitte sagen Sie uns, wie k\u00f6nnen wir diese Anwendung zu verbessern:";
                        case 11:
                            return "\u0397 \u03b3\u03bd\u03ce\u03bc\u03b7 \u03c3\u03b1\u03c2 \u03b5\u03af\u03bd\u03b1\u03b9 \u03c3\u03b7\u03bc\u03b1\u03bd\u03c4\u03b9\u03ba\u03ae \u03b3\u03b9\u03b1 \u03b5\u03bc\u03ac\u03c2. \u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03ce \u03c0\u03b5\u03af\u03c4\u03b5 \u03bc\u03b1\u03c2 \u03c0\u03ce\u03c2 \u03bc\u03c0\u03bf\u03c1\u03bf\u03cd\u03bc\u03b5 \u03bd\u03b1 \u03b2\u03b5\u03bb\u03c4\u03b9\u03ce\u03c3\u03bf\u03c5\u03bc\u03b5 \u03b1\u03c5\u03c4\u03ae \u03c4\u03b7\u03bd \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae:";
                        case 12:
                            return "Az \u00d6n v\u00e9lem\u00e9nye fontos sz\u00e1munkra. K\u00e9rj\u00fck, mondja el, hogyan tudjuk jav\u00edtani ezt az alkalmaz\u00e1st:";
                        case 13:
                            return "\u00de\u00edn sko\u00f0un er mikilv\u00e6g fyrir okkur. Vinsamlegast seg\u00f0u okkur hvernig vi\u00f0 getum b\u00e6tt \u00feetta forrit:";
                        case 14:
                            return "La tua opinione \u00e8 importante per noi. Si prega di dirci come possiamo migliorare questa applicazione:";
                        case 15:
                            return "J\u016bsu viedoklis mums ir \u013coti svar\u012bgs. L\u016bdzu, past\u0101stiet mums, k\u0101 m\u0113s varam uzlabot \u0161o pieteikumu:";
                        case 16:
                            return "J\u016bs\u0173 nuomon\u0117 mums yra labai svarbi. Pra\u0161ome prane\u0161ti mums, kaip mes galime pagerinti \u0161i\u0105 program\u0105:";
                        case 17:
                            return "Jouw mening is belangrijk voor ons. Vertel ons hoe we deze toepassing kunnen verbeteren:";
                        case 18:
                            return "Twoja opinia jest dla nas wa\u017cna. Prosz\u0119 nam powiedzie\u0107, w jaki spos\u00f3b mo\u017cemy poprawi\u0107 t\u0119 aplikacj\u0119:";
                        case 19:
                            return "A sua opini\u00e3o \u00e9 importante para n\u00f3s. Por favor, diga-nos como podemos melhorar esta aplica\u00e7\u00e3o:";
                        case 20:
                            return "V\u00e1\u0161 n\u00e1zor je pre n\u00e1s d\u00f4le\u017eit\u00fd. Pros\u00edm, povedzte n\u00e1m, ako m\u00f4\u017eeme vylep\u0161i\u0165 t\u00fato aplik\u00e1ciu:";
                        case 21:
                            return "Tu opini\u00f3n es importante para nosotros. Por favor, d\u00edganos c\u00f3mo podemos mejorar esta aplicaci\u00f3n:";
                        case 22:
                            return "Din \u00e5sikt \u00e4r viktig f\u00f6r oss. Tala om f\u00f6r oss hur vi kan f\u00f6rb\u00e4ttra den h\u00e4r ans\u00f6kan:";
                        case 23:
                            return "\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2b\u0e47\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e34\u0e48\u0e07\u0e2a\u0e33\u0e04\u0e31\u0e0d\u0e17\u0e35\u0e48\u0e40\u0e23\u0e32 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e1a\u0e2d\u0e01\u0e40\u0e23\u0e32\u0e27\u0e48\u0e32\u0e40\u0e23\u0e32\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e1b\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e38\u0e07\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21\u0e19\u0e35\u0e49";
                        case 24:
                            return "\u0412\u0430\u0448\u0435 \u043c\u043d\u0435\u043d\u0438\u0435 \u043e\u0447\u0435\u043d\u044c \u0432\u0430\u0436\u043d\u043e \u0434\u043b\u044f \u043d\u0430\u0441. \u0420\u0430\u0441\u0441\u043a\u0430\u0436\u0438\u0442\u0435, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043a\u0430\u043a \u043c\u044b \u043c\u043e\u0436\u0435\u043c \u0443\u043b\u0443\u0447\u0448\u0438\u0442\u044c \u044d\u0442\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435:";
                        case 25:
                            return "\u60a8\u7684\u610f\u89c1\u5bf9\u6211\u4eec\u5f88\u91cd\u8981\u3002\u8bf7\u544a\u8bc9\u6211\u4eec\uff0c\u6211\u4eec\u5982\u4f55\u624d\u80fd\u6539\u5584\u6b64\u5e94\u7528\u7a0b\u5e8f";
                        case 26:
                            return "\u3042\u306a\u305f\u306e\u610f\u898b\u306f\u79c1\u9054\u306b\u3068\u3063\u3066\u91cd\u8981\u3067\u3042\u308b\u3002\u6211\u3005\u306f\u3001\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u6539\u5584\u3059\u308b\u65b9\u6cd5\u3092\u6559\u3048\u3066\u304f\u3060\u3055\u3044";
                        case 27:
                            return "\ub2f9\uc2e0\uc758 \uc758\uacac\uc740 \uc6b0\ub9ac\uc5d0\uac8c \ub9e4\uc6b0 \uc911\uc694\ud569\ub2c8\ub2e4. \uc6b0\ub9ac\ub294\uc774 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc744 \uac1c\uc120 \ud560 \uc218\uc788\ub294 \ubc29\ubc95\uc744 \uc54c\ub824\uc8fc\uc2ed\uc2dc\uc624.";
                        default:
                            return "Your opinion is important to us.  Please tell us how we can improve this application:";
                    }
                // Id 33 has no case for indices 6 and 15 ("DK", "LV"), which get "Send". Indices
                // 19 and 21 share the single return "Enviar".
                case 33:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0456\u0434\u043f\u0440\u0430\u0432\u0438\u0442\u0438";
                        case 2:
                            return "\u0410\u0434\u043f\u0440\u0430\u0432\u0456\u0446\u044c";
                        case 3:
                            return "\u0416\u0456\u0431\u0435\u0440\u0443";
                        case 4:
                            return "Odeslat";
                        case 5:
                            return "Po\u0161alji";
                        case 7:
                            return "Saada";
                        case 8:
                            return "L\u00e4het\u00e4";
                        case 9:
                            return "Envoyer";
                        case 10:
                            return "Senden";
                        case 11:
                            return "\u0391\u03c0\u03bf\u03c3\u03c4\u03bf\u03bb\u03ae";
                        case 12:
                            return "K\u00fcldeni";
                        case 13:
                            return "Senda";
                        case 14:
                            return "Invia";
                        case 16:
                            return "Si\u0173sti";
                        case 17:
                            return "Verzenden";
                        case 18:
                            return "Wy\u015blij";
                        case 19:
                        case 21:
                            return "Enviar";
                        case 20:
                            return "Odosla\u0165";
                        case 22:
                            return "S\u00e4nd";
                        case 23:
                            return "\u0e2a\u0e48\u0e07";
                        case 24:
                            return "\u041f\u043e\u0441\u043b\u0430\u0442\u044c";
                        case 25:
                            return "\u53d1\u9001";
                        case 26:
                            return "\u9001\u4fe1";
                        case 27:
                            return "\ubcf4\ub0b4\uae30";
                        default:
                            return "Send";
                    }
                // Id 38 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "To All".
                case 38:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0441\u0456\u043c \u0433\u0440\u0430\u0432\u0446\u044f\u043c";
                        case 2:
                            return "\u0414\u043b\u044f \u045e\u0441\u0456\u0445";
                        case 3:
                            return "\u0411\u0430\u0440\u043b\u044b\u049b \u04af\u0448\u0456\u043d";
                        case 4:
                            return "Pro v\u0161echny hr\u00e1\u010de";
                        case 5:
                            return "Za sve igra\u010de";
                        case 6:
                            return "Til alle spillere";
                        case 7:
                            return "Et k\u00f5ik m\u00e4ngijad";
                        case 8:
                            return "Kaikille pelaajille";
                        case 9:
                            return "Pour tous les joueurs";
                        case 10:
                            return "F\u00fcr alle Spieler";
                        case 11:
                            return "\u03a3\u03b5 \u03cc\u03bb\u03bf\u03c5\u03c2 \u03c4\u03bf\u03c5\u03c2 \u03c0\u03b1\u03af\u03ba\u03c4\u03b5\u03c2";
                        case 12:
                            return "A j\u00e1t\u00e9kosoknak";
                        case 13:
                            return "Fyrir alla spilara";
                        case 14:
                            return "A tutti i giocatori";
                        case 15:
                            return "Visiem sp\u0113l\u0113t\u0101jiem";
                        case 16:
                            return "Visiems \u017eaid\u0117jams";
                        case 17:
                            return "Voor alle spelers";
                        case 18:
                            return "Dla wszystkich graczy";
                        case 19:
                            return "Para todos os jogadores";
                        case 20:
                            return "Pre v\u0161etk\u00fdch hr\u00e1\u010dov";
                        case 21:
                            return "A todos los jugadores";
                        case 22:
                            return "Till alla spelare";
                        case 23:
                            return "\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e1c\u0e39\u0e49\u0e40\u0e25\u0e48\u0e19\u0e17\u0e38\u0e01\u0e04\u0e19";
                        case 24:
                            return "\u0412\u0441\u0435\u043c \u0438\u0433\u0440\u043e\u043a\u0430\u043c";
                        case 25:
                            return "\u7ed9\u6240\u6709\u73a9\u5bb6";
                        case 26:
                            return "\u3059\u3079\u3066\u306e\u30d7\u30ec\u30fc\u30e4\u30fc\u306b";
                        case 27:
                            return "\ubaa8\ub4e0 \uc120\uc218";
                        default:
                            return "To All";
                    }
                // Id 39 covers every index from 1 to 27. It follows id 27's layout: a short
                // warning, then CR LF, then a restart request.
                case 39:
                    switch (languageIndex) {
                        case 1:
                            return "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043d\u044c\u043e \u043f\u0430\u043c'\u044f\u0442\u0456! \r\n\u0411\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u0432\u0430\u043d\u0442\u0430\u0436\u0442\u0435 \u043f\u0440\u0438\u0441\u0442\u0440\u0456\u0439. ";
                        case 2:
                            return "\u041d\u0435 \u0445\u0430\u043f\u0430\u0435 \u043f\u0430\u043c\u044f\u0446\u0456! \r\n\u041a\u0430\u043b\u0456 \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0430\u0437\u0430\u0433\u0440\u0443\u0437\u0456\u0446\u0435 \u043f\u0440\u044b\u043b\u0430\u0434\u0443. ";
                        case 3:
                            return "\u0416\u0430\u0434 \u0436\u0435\u0442\u043a\u0456\u043b\u0456\u043a\u0441\u0456\u0437! \r\n\u049a\u04b1\u0440\u044b\u043b\u0493\u044b\u043d\u044b \u049b\u0430\u0439\u0442\u0430 \u0456\u0441\u043a\u0435 \u049b\u043e\u0441\u044b\u04a3\u044b\u0437. ";
                        case 4:
                            return "Nedostatek pam\u011bti! \r\nPros\u00edm, restartujte za\u0159\u00edzen\u00ed. ";
                        case 5:
                            return "Od memorije! \r\nMolimo, ponovno pokrenite ure\u0111aj. ";
                        case 6:
                            return "Ud af hukommelse! \r\nVenligst, genstarte enheden. ";
                        case 7:
                            return "M\u00e4lu on otsas! \r\nPalun taask\u00e4ivitage seade. ";
                        case 8:
                            return "Muisti loppui! \r\nOle hyv\u00e4, k\u00e4ynnist\u00e4 laite. ";
                        case 9:
                            return "De m\u00e9moire! \r\nS'il vous pla\u00eet, red\u00e9marrez votre appareil. ";
                        case 10:
                            return "Aus der Erinnerung! \r\nBitte starten Sie Ihr Ger\u00e4t. ";
                        case 11:
                            return "\u0395\u03ba\u03c4\u03cc\u03c2 \u03b1\u03c0\u03cc \u03c4\u03b7 \u03bc\u03bd\u03ae\u03bc\u03b7! \r\n\u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03ce, \u03ba\u03ac\u03bd\u03c4\u03b5 \u03b5\u03c0\u03b1\u03bd\u03b5\u03ba\u03ba\u03af\u03bd\u03b7\u03c3\u03b7 \u03c4\u03b7\u03c2 \u03c3\u03c5\u03c3\u03ba\u03b5\u03c5\u03ae\u03c2 \u03c3\u03b1\u03c2. ";
                        case 12:
                            return "Elfogyott a mem\u00f3ria! \r\nK\u00e9rj\u00fck, ind\u00edtsa \u00fajra a k\u00e9sz\u00fcl\u00e9ket. ";
                        case 13:
                            return "\u00dat af minni! \r\nVinsamlegast endurr\u00e6sa t\u00e6ki\u00f0. ";
                        case 14:
                            return "Memoria insufficiente! \r\nSi prega, riavviare il dispositivo. ";
                        case 15:
                            return "No atmi\u0146as! \r\nL\u016bdzu, restart\u0113jiet ier\u012bci. ";
                        case 16:
                            return "I\u0161 atminties! \r\nPra\u0161ome i\u0161 naujo paleisti \u012frengin\u012f. ";
                        case 17:
                            return "Onvoldoende geheugen! \r\nGelieve, start uw apparaat. ";
                        case 18:
                            return "Z pami\u0119ci!Prosz\u0119 ponownie uruchomi\u0107 urz\u0105dzenie. \r\n ";
                        case 19:
                            return "Sem mem\u00f3ria! \r\nPor favor, reinicie o dispositivo. ";
                        case 20:
                            return "Nedostatok pam\u00e4ti! \r\nPros\u00edm, re\u0161tartujte zariadenie. ";
                        case 21:
                            return "Fuera de lang memoria! \r\nPor favor, reinicie el dispositivo. ";
                        case 22:
                            return "Slut p\u00e5 minne! \r\nV\u00e4nligen, starta enheten. ";
                        case 23:
                            return "\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33 \r\n\u0e42\u0e1b\u0e23\u0e14\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13 ";
                        case 24:
                            return "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u043f\u0430\u043c\u044f\u0442\u0438! \r\n\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e. ";
                        case 25:
                            return "\u5185\u5b58\u4e0d\u8db3 \r\n\u8bf7\u91cd\u65b0\u542f\u52a8\u8bbe\u5907 ";
                        case 26:
                            return "\u30e1\u30e2\u30ea\u304c\u4e0d\u8db3 \r\n\u3001\u304a\u4f7f\u3044\u306e\u30c7\u30d0\u30a4\u30b9\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044 ";
                        case 27:
                            return "\uba54\ubaa8\ub9ac\uac00 \ubd80\uc871\ud569\ub2c8\ub2e4 \r\n\uae30\uae30\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624 ";
                        default:
                            return "Out of memory! \r\nPlease, restart your device. ";
                    }
                // Several branches read the app name through GameHelper.game's Context. If
                // that view is null, the exception is caught below and this id returns "Error" for
                // those languages.
                case 40:
                    // Indices 11, 14, 17, 18, 19, 26 and 27 return fixed text. Every other branch,
                    // the default included, concatenates R.string.app_name read through
                    // GameHelper.game. If that object is null or its Context is unavailable, only
                    // those seven indices still give a real message; the rest fall to the catch
                    // and yield "Error".
                    switch (languageIndex) {
                        case 1:
                            return "\u041d\u043e\u0432\u0430 \u0432\u0435\u0440\u0441\u0456\u044f "
                                    + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0437\u0430\u0432\u0430\u043d\u0442\u0430\u0436\u0435\u043d\u043d\u044f.";
                        case 2:
                            return "\u041d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0456\u044f "
                                    + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " \u0434\u0430\u0441\u0442\u0443\u043f\u043d\u0430\u044f \u0434\u043b\u044f \u0437\u0430\u043f\u0430\u043c\u043f\u043e\u045e\u043a\u0456.";
                        case 3:
                            // Here the app name comes first and the fixed text is appended right
                            // after it.
                            return GameHelper.game.getContext().getString(R.string.app_name)
                                    + "\u0416\u0430\u04a3\u0430 \u043d\u04b1\u0441\u049b\u0430 \u0436\u04af\u043a\u0442\u0435\u0443 \u04af\u0448\u0456\u043d \u049b\u043e\u043b \u0436\u0435\u0442\u0456\u043c\u0434\u0456.";
                        case 4:
                            return "Nov\u00e1 verze " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " je k dispozici ke sta\u017een\u00ed.";
                        case 5:
                            return "Nova verzija " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " je dostupna za preuzimanje.";
                        case 6:
                            return "Ny version af " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " er tilg\u00e6ngelig for download.";
                        case 7:
                            return "Uus versioon " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " on allalaadimiseks saadaval.";
                        case 8:
                            return "Uusi versio " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " on ladattavissa.";
                        case 9:
                            return "Nouvelle version de " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " est disponible pour t\u00e9l\u00e9chargement.";
                        case 10:
                            return "Neue Version von " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " ist f\u00fcr Download.";
                        case 11:
                            return "\u039d\u03b5\u03b1 \u03b5\u03ba\u03b4\u03bf\u03c3\u03b7 \u03c4\u03bf\u03c5 \u03c0\u03c1\u03bf\u03b3\u03c1\u03ac\u03bc\u03bc\u03b1\u03c4\u03bf\u03c2 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03b3\u03b9\u03b1 \u03ba\u03b1\u03c4\u03ad\u03b2\u03b1\u03c3\u03bc\u03b1 \u03b1\u03c0\u03cc.";
                        case 12:
                            return "\u00daj verzi\u00f3ja " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " t\u00f6lthet\u0151 le.";
                        case 13:
                            return "N\u00fd \u00fatg\u00e1fa af " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " er h\u00e6gt a\u00f0 s\u00e6kja.";
                        case 14:
                            // Some branches use fixed wording with no app name, so they do not
                            // touch GameHelper.game and cannot fail on it.
                            return "La nuova versione del programma e\u2019 disponibile per lo scaricamento.";
                        case 15:
                            return "Jaun\u0101 versija " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " ir pieejama lejupiel\u0101dei.";
                        case 16:
                            return "Nauja versija " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " galima atsisi\u00f8sti.";
                        case 17:
                            return "Nieuwe versie van het programma is beschikbaar voor download.";
                        case 18:
                            return "Nowa wersja programu jest dost\u0119pna do pobrania.";
                        case 19:
                            return "Nova vers\u00e3o do programa est\u00e1 dispon\u00edvel para download.";
                        case 20:
                            return "Nov\u00e1 verzia " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " je k dispoz\u00edcii na stiahnutie.";
                        case 21:
                            return "Nueva versi\u00f3n del " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " est\u00e1 disponible para la descarga.";
                        case 22:
                            return "Ny version av " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " finns f\u00f6r nedladdning.";
                        case 23:
                            return "\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e48\u0e19\u0e43\u0e2b\u0e21\u0e48\u0e02\u0e2d\u0e07 "
                                    + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " \u0e04\u0e37\u0e2d\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e14\u0e49.";
                        case 24:
                            return "\u041d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f "
                                    + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438.";
                        case 25:
                            // The app name is placed between two fixed pieces with no spaces
                            // around it.
                            return "\u65b0\u7684" + GameHelper.game.getContext().getString(R.string.app_name)
                                    + "\u7248\u672c\u53ef\u4ece\u5728Google Play\u4e0b\u8f7d ";
                        case 26:
                            return "\u65b0\u3057\u3044\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u53ef\u80fd\u3067\u3059";
                        case 27:
                            return "\uc0c8 \ubc84\uc804\uc744 \ub2e4\uc6b4\ub85c\ub4dc \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4";
                        default:
                            return "New version of " + GameHelper.game.getContext().getString(R.string.app_name)
                                    + " is available for download.";
                    }
                // Id 41 has no case for index 20 ("SK"), which gets "Statistics". Indices 1, 3 and
                // 24 share one return, and 15 and 16 share another. Indices 5 and 7, and indices
                // 6, 10 and 22, return equal text from separate cases.
                case 41:
                    switch (languageIndex) {
                        case 1:
                        case 3:
                        case 24:
                            return "\u0421\u0442\u0430\u0442\u0438\u0441\u0442\u0438\u043a\u0430";
                        case 2:
                            return "\u0421\u0442\u0430\u0442\u044b\u0441\u0442\u044b\u043a\u0430";
                        case 4:
                            return "Statistiky";
                        case 5:
                            return "Statistika";
                        case 6:
                            return "Statistik";
                        case 7:
                            return "Statistika";
                        case 8:
                            return "Tilastot";
                        case 9:
                            return "Statistiques";
                        case 10:
                            return "Statistik";
                        case 11:
                            return "\u03a3\u03c4\u03b1\u03c4\u03b9\u03c3\u03c4\u03b9\u03ba\u03ac \u03c3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03b1";
                        case 12:
                            return "Statisztika";
                        case 13:
                            return "T\u00f6lfr\u00e6\u00f0i";
                        case 14:
                            return "Statistiche";
                        case 15:
                        case 16:
                            return "Statistika";
                        case 17:
                            return "Statistieken";
                        case 18:
                            return "Statystyki";
                        case 19:
                            return "Estat\u00edsticas";
                        case 21:
                            return "Estad\u00edsticas";
                        case 22:
                            return "Statistik";
                        case 23:
                            return "\u0e2a\u0e16\u0e34\u0e15\u0e34";
                        case 25:
                            return "\u7edf\u8ba1";
                        case 26:
                            return "\u7d71\u8a08";
                        case 27:
                            return "\ud1b5\uacc4";
                        default:
                            return "Statistics";
                    }
                // Id 42 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Played".
                case 42:
                    switch (languageIndex) {
                        case 1:
                            return "\u0406\u0433\u0440\u0438";
                        case 2:
                            return "\u0413\u0443\u043b\u044c\u043d\u044f\u045e";
                        case 3:
                            return "\u0410\u0442\u049b\u0430\u0440\u0434\u044b";
                        case 4:
                            return "Hr\u00e1l";
                        case 5:
                            return "Igre";
                        case 6:
                            return "Spil";
                        case 7:
                            return "M\u00e4ngitud";
                        case 8:
                            return "Pelit";
                        case 9:
                            return "Jeux";
                        case 10:
                            return "Spiele";
                        case 11:
                            return "\u03a0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9\u03b1";
                        case 12:
                            return "J\u00e1t\u00e9kok";
                        case 13:
                            return "Leikir";
                        case 14:
                            return "Giochi";
                        case 15:
                            return "Sp\u0113les";
                        case 16:
                            return "\u017daidimai";
                        case 17:
                            return "Spelen";
                        case 18:
                            return "Gry";
                        case 19:
                            return "Jogado";
                        case 20:
                            return "Hral";
                        case 21:
                            return "Juegos";
                        case 22:
                            return "Spel";
                        case 23:
                            return "\u0e40\u0e25\u0e48\u0e19";
                        case 24:
                            return "\u0418\u0433\u0440";
                        case 25:
                            return "\u6e38\u620f";
                        case 26:
                            return "\u30b2\u30fc\u30e0";
                        case 27:
                            return "\uac8c\uc784";
                        default:
                            return "Played";
                    }
                // Id 43 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Won".
                case 43:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0435\u0440\u0435\u043c\u043e\u0433";
                        case 2:
                            return "\u0412\u044b\u0439\u0433\u0440\u0430\u043do";
                        case 3:
                            return "\u0416\u0435\u04a3\u0456\u0441";
                        case 4:
                            return "V\u00edt\u011bzstv\u00ed";
                        case 5:
                            return "Pobjeda";
                        case 6:
                            return "Sejre";
                        case 7:
                            return "V\u00f5ite";
                        case 8:
                            return "Voitot";
                        case 9:
                            return "Victoires";
                        case 10:
                            return "Siege";
                        case 11:
                            return "\u039d\u03af\u03ba\u03b5\u03c2";
                        case 12:
                            return "Gy\u0151zelmek";
                        case 13:
                            return "Sigra";
                        case 14:
                            return "Vittorie";
                        case 15:
                            return "Uzvaras";
                        case 16:
                            return "Pergal\u0117s";
                        case 17:
                            return "Overwinningen";
                        case 18:
                            return "Zwyci\u0119stwa";
                        case 19:
                            return "Vit\u00f3rias";
                        case 20:
                            return "V\u00ed\u0165azstvo";
                        case 21:
                            return "Victorias";
                        case 22:
                            return "Segrar";
                        case 23:
                            return "\u0e0a\u0e31\u0e22\u0e0a\u0e19\u0e30";
                        case 24:
                            return "\u041f\u043e\u0431\u0435\u0434";
                        case 25:
                            return "\u80dc\u5229";
                        case 26:
                            return "\u52dd\u5229";
                        case 27:
                            return "\uc2b9\ub9ac";
                        default:
                            return "Won";
                    }
                // Id 44 covers every index from 1 to 27. Seven indices (4, 6, 10, 13, 17, 19, 20)
                // share one return, so editing it changes all seven. The default is reached only
                // by index 0 and out-of-range values.
                case 44:
                    switch (languageIndex) {
                        case 1:
                            return "\u0420\u0435\u0439\u0442\u0438\u043d\u0433";
                        case 2:
                            return "\u0420\u0430\u0445\u0443\u043d\u0430\u043a";
                        case 3:
                            return "\u0413\u043e\u043b";
                        case 4:
                        case 6:
                        case 10:
                        case 13:
                        case 17:
                        case 19:
                        case 20:
                            return "Rating";
                        case 5:
                            return "Ocjena";
                        case 7:
                            return "Hinnang";
                        case 8:
                            return "Arvostelu";
                        case 9:
                            return "Note";
                        case 11:
                            return "\u0391\u03be\u03b9\u03bf\u03bb\u03cc\u03b3\u03b7\u03c3\u03b7";
                        case 12:
                            return "\u00c9rt\u00e9kel\u00e9s";
                        case 14:
                            return "Valutazione";
                        case 15:
                            return "V\u0113rt\u0113jums";
                        case 16:
                            return "Vertinimas";
                        case 18:
                            return "Ocena";
                        case 21:
                            return "Clasificaci\u00f3n";
                        case 22:
                            return "Betyg";
                        case 23:
                            return "\u0e2d\u0e31\u0e19\u0e14\u0e31\u0e1a";
                        case 24:
                            return "\u0420\u0435\u0439\u0442\u0438\u043d\u0433";
                        case 25:
                            return "\u6295\u8d44\u8bc4\u7ea7";
                        case 26:
                            return "\u8a55\u4fa1";
                        case 27:
                            return "\ud3c9\uac00";
                        default:
                            return "Score";
                    }
                // Id 45 covers every index from 1 to 27. Most variants end with a colon so that a
                // value can follow on the same line.
                case 45:
                    switch (languageIndex) {
                        case 1:
                            return "\u041a\u0440\u0430\u0449\u0438\u0439 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432 \u043c\u0435\u0440\u0435\u0436\u0456:";
                        case 2:
                            return "\u041b\u0435\u043f\u0448\u044b \u0432\u044b\u043d\u0456\u043a \u0443 \u0441\u0435\u0442\u043a\u0456:";
                        case 3:
                            return "\u0416\u0435\u043b\u0456\u0434\u0435\u0433\u0456 \u0435\u04a3 \u0436\u0430\u049b\u0441\u044b \u043d\u04d9\u0442\u0438\u0436\u0435:";
                        case 4:
                            return "Nejlep\u0161\u00ed v\u00fdsledek na internetu:";
                        case 5:
                            return "Najbolji rezultat na internetu:";
                        case 6:
                            return "Det bedste resultat p\u00e5 nettet:";
                        case 7:
                            return "Parima tulemuse net:";
                        case 8:
                            return "Paras tulos netto:";
                        case 9:
                            return "Le meilleur r\u00e9sultat sur le net:";
                        case 10:
                            return "Das beste Ergebnis auf dem Netz:";
                        case 11:
                            return "\u03a4\u03bf \u03ba\u03b1\u03bb\u03cd\u03c4\u03b5\u03c1\u03bf \u03b1\u03c0\u03bf\u03c4\u03ad\u03bb\u03b5\u03c3\u03bc\u03b1 \u03b3\u03b9\u03b1 \u03c4\u03b7\u03bd \u03ba\u03b1\u03b8\u03b1\u03c1\u03ae:";
                        case 12:
                            return "A legjobb eredm\u00e9nyt a neten:";
                        case 13:
                            return "Bestum \u00e1rangri \u00e1 netinu:";
                        case 14:
                            return "Il miglior risultato in rete:";
                        case 15:
                            return "Lab\u0101kais rezult\u0101ts neto:";
                        case 16:
                            return "Geriausias rezultatas neto:";
                        case 17:
                            return "Het beste resultaat op het net:";
                        case 18:
                            return "Najlepszy wynik w sieci:";
                        case 19:
                            return "O melhor resultado na net:";
                        case 20:
                            return "Najlep\u0161\u00ed v\u00fdsledok na internete:";
                        case 21:
                            return "El mejor resultado en la red:";
                        case 22:
                            return "Det b\u00e4sta resultatet p\u00e5 n\u00e4tet:";
                        case 23:
                            return "\u0e1c\u0e25\u0e14\u0e35\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14\u0e43\u0e19\u0e2a\u0e38\u0e17\u0e18\u0e34";
                        case 24:
                            return "\u041b\u0443\u0447\u0448\u0438\u0439 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432 \u0441\u0435\u0442\u0438:";
                        case 25:
                            return "\u5728\u7f51\u7edc\u4e0a\u7684\u6700\u597d\u6210\u7ee9";
                        case 26:
                            return "\u30cd\u30c3\u30c8\u4e0a\u3067\u6700\u9ad8\u306e\u7d50\u679c";
                        case 27:
                            return "\uadf8\ubb3c\uc5d0 \ucd5c\uc0c1\uc758 \uacb0\uacfc";
                        default:
                            return "The best result on the net:";
                    }
                // Id 46 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English sentence.
                case 46:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0430\u0440\u0442\u043d\u0435\u0440 \u043f\u0456\u0448\u043e\u0432 \u043d\u0430 \u0440\u0438\u0431\u043e\u043b\u043e\u0432\u043b\u044e.";
                        case 2:
                            return "\u041f\u0430\u0440\u0442\u043d\u0451\u0440 \u043f\u0430\u0439\u0448\u043e\u045e \u043d\u0430 \u0440\u044b\u0431\u0430\u043b\u043a\u0443.";
                        case 3:
                            return "\u0421\u0435\u0440\u0456\u043a\u0442\u0435\u0441 \u0431\u0430\u043b\u044b\u049b \u0430\u0443\u043b\u0430\u0443 \u043a\u0435\u0442\u0442\u0456.";
                        case 4:
                            return "Partner jel na ryby.";
                        case 5:
                            return "Partner je oti\u0161ao u ribolov.";
                        case 6:
                            return "Partneren er g\u00e5et fiskeri.";
                        case 7:
                            return "Partner on l\u00e4inud kalap\u00fc\u00fck.";
                        case 8:
                            return "Kumppani on kalassa.";
                        case 9:
                            return "Le partenaire a all\u00e9 \u00e0 la p\u00eache.";
                        case 10:
                            return "Der Partner hat die Fischerei weg.";
                        case 11:
                            return "\u039f \u03b5\u03c4\u03b1\u03af\u03c1\u03bf\u03c2 \u03ad\u03c7\u03b5\u03b9 \u03c0\u03ac\u03b5\u03b9 \u03c8\u03ac\u03c1\u03b5\u03bc\u03b1.";
                        case 12:
                            return "A partner ment hal\u00e1szat.";
                        case 13:
                            return "The f\u00e9lagi hefur fari\u00f0 vei\u00f0ar.";
                        case 14:
                            return "Il partner \u00e8 andato a pescare.";
                        case 15:
                            return "Partneris devies mak\u0161\u0137er\u0113t.";
                        case 16:
                            return "Partneris dingo \u017evejyba.";
                        case 17:
                            return "De partner is gegaan vissen.";
                        case 18:
                            return "Partner poszed\u0142 na ryby.";
                        case 19:
                            return "O parceiro foi pescar.";
                        case 20:
                            return "Partner i\u0161iel na ryby.";
                        case 21:
                            return "La pareja ha ido a pescar.";
                        case 22:
                            return "Partnern har g\u00e5tt fiske.";
                        case 23:
                            return "\u0e04\u0e19\u0e17\u0e35\u0e48\u0e44\u0e14\u0e49\u0e44\u0e1b\u0e15\u0e01\u0e1b\u0e25\u0e32";
                        case 24:
                            return "\u041f\u0430\u0440\u0442\u043d\u0435\u0440 \u043f\u043e\u0448\u0435\u043b \u043d\u0430 \u0440\u044b\u0431\u0430\u043b\u043a\u0443.";
                        case 25:
                            return "\u5408\u4f5c\u4f19\u4f34\u5df2\u7ecf\u9493\u9c7c";
                        case 26:
                            return "\u30d1\u30fc\u30c8\u30ca\u30fc\u306f\u91e3\u308a\u306b\u884c\u3063\u3066\u304d\u307e\u3057\u305f";
                        case 27:
                            return "\ud30c\ud2b8\ub108 \ub09a\uc2dc\ub97c \uac14\ub2e4";
                        default:
                            return "The partner has gone fishing.";
                    }
                // Id 47 covers every index from 1 to 27, with the English default for index 0 and
                // out-of-range values.
                case 47:
                    switch (languageIndex) {
                        case 1:
                            return "\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0441\u0442\u0456\u043b, \u0449\u043e\u0431 \u043f\u043e\u0447\u0430\u0442\u0438 \u043d\u043e\u0432\u0443 \u0433\u0440\u0443.";
                        case 2:
                            return "\u041d\u0430\u0446\u0456\u0441\u043d\u0456\u0446\u0435 \u043d\u0430 \u0441\u0442\u043e\u043b, \u043a\u0430\u0431 \u043f\u0430\u0447\u0430\u0446\u044c \u043d\u043e\u0432\u0443\u044e \u0433\u0443\u043b\u044c\u043d\u044e.";
                        case 3:
                            return "\u0411\u0430\u0441\u049b\u0430 \u043e\u0439\u044b\u043d\u0434\u044b \u0431\u0430\u0441\u0442\u0430\u0443 \u04af\u0448\u0456\u043d \u04af\u0441\u0442\u0435\u043b\u0433\u0435 \u0442\u04af\u0440\u0442\u0456\u04a3\u0456\u0437";
                        case 4:
                            return "Klepnut\u00edm na stole za\u010d\u00edt dal\u0161\u00ed hru.";
                        case 5:
                            return "Dodirnite na stolu za po\u010detak jo\u0161 jednu igru.";
                        case 6:
                            return "Tryk p\u00e5 bordet for at starte et nyt spil.";
                        case 7:
                            return "Koputage lauale alustada uut m\u00e4ngu.";
                        case 8:
                            return "Napauttamalla p\u00f6yd\u00e4lle aloittaa uuden pelin.";
                        case 9:
                            return "Appuyez sur la table pour lancer un autre jeu.";
                        case 10:
                            return "Tippen Sie auf den Tisch, um ein anderes Spiel zu starten.";
                        case 11:
                            return "\u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c0\u03ac\u03bd\u03c9 \u03c3\u03c4\u03bf \u03c4\u03c1\u03b1\u03c0\u03ad\u03b6\u03b9 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03be\u03b5\u03ba\u03b9\u03bd\u03ae\u03c3\u03b5\u03b9 \u03ad\u03bd\u03b1 \u03ac\u03bb\u03bb\u03bf \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9.";
                        case 12:
                            return "Koppintson az asztalra, hogy kezdeni egy m\u00e1sik j\u00e1t\u00e9kot.";
                        case 13:
                            return "Tappa \u00e1 bor\u00f0i\u00f0 til a\u00f0 hefja annan leik.";
                        case 14:
                            return "Toccare sul tavolo per iniziare un altro gioco.";
                        case 15:
                            return "Pieskarieties uz galda, lai s\u0101ktu citu sp\u0113li.";
                        case 16:
                            return "Bakstel\u0117kite ant stalo prad\u0117ti kit\u0105 \u017eaidim\u0105.";
                        case 17:
                            return "Tik op de tafel om een ander spel te starten.";
                        case 18:
                            return "Dotknij na stole, aby rozpocz\u0105\u0107 kolejn\u0105 gr\u0119.";
                        case 19:
                            return "Toque na mesa para iniciar outro jogo.";
                        case 20:
                            return "Kliknut\u00edm na stole za\u010da\u0165 \u010fal\u0161iu hru.";
                        case 21:
                            return "Toque en la mesa para iniciar otro juego.";
                        case 22:
                            return "Peka p\u00e5 bordet f\u00f6r att starta ett annat spel.";
                        case 23:
                            return "\u0e41\u0e15\u0e30\u0e1a\u0e19\u0e42\u0e15\u0e4a\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e23\u0e34\u0e48\u0e21\u0e40\u0e01\u0e21\u0e43\u0e2b\u0e21\u0e48";
                        case 24:
                            return "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0441\u0442\u043e\u043b, \u0447\u0442\u043e\u0431\u044b \u043d\u0430\u0447\u0430\u0442\u044c \u0438\u0433\u0440\u0443.";
                        case 25:
                            return "\u70b9\u51fb\u8868\u683c\u5f00\u59cb\u53e6\u4e00\u4e2a\u6e38\u620f";
                        case 26:
                            return "\u5225\u306e\u30b2\u30fc\u30e0\u3092\u958b\u59cb\u3059\u308b\u306b\u306f\u3001\u30c6\u30fc\u30d6\u30eb\u3092\u30bf\u30c3\u30d7\u3057\u307e\u3059";
                        case 27:
                            return "\ub2e4\ub978 \uac8c\uc784\uc744 \uc2dc\uc791\ud558\ub824\uba74 \ud14c\uc774\ube14\uc744 \ud0ed\ud558\uc2ed\uc2dc\uc624";
                        default:
                            return "Tap on the table to start another game.";
                    }
                // Id 48 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Exit application?".
                case 48:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0436\u0435 \u0439\u0434\u0435\u0448?";
                        case 2:
                            return "\u0412\u044b\u0445\u0430\u0434 \u0437 \u043f\u0440\u044b\u043a\u043b\u0430\u0434\u0430\u043d\u043d\u044f?";
                        case 3:
                            return "\u0428\u044b\u0493\u0443 \u049b\u043e\u043b\u0434\u0430\u043d\u0443?";
                        case 4:
                            return "Close aplikace?";
                        case 5:
                            return "Zatvori prijava?";
                        case 6:
                            return "Luk ans\u00f8gning?";
                        case 7:
                            return "Sulgen rakenduse?";
                        case 8:
                            return "Sulje sovellus?";
                        case 9:
                            return "Fermer l'application?";
                        case 10:
                            return "Beendet werden?";
                        case 11:
                            return "\u039a\u03bb\u03b5\u03af\u03c3\u03c4\u03b5 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae;";
                        case 12:
                            return "Bez\u00e1r alkalmaz\u00e1s?";
                        case 13:
                            return "Loka ums\u00f3kn?";
                        case 14:
                            return "Chiudi applicazione?";
                        case 15:
                            return "Close pieteikums?";
                        case 16:
                            return "U\u017edaryti taikymas?";
                        case 17:
                            return "Sluit de toepassing?";
                        case 18:
                            return "Zamkn\u0105\u0107 program?";
                        case 19:
                            return "Fechar aplica\u00e7\u00e3o?";
                        case 20:
                            return "Close aplik\u00e1cie?";
                        case 21:
                            return "Cerrar aplicaci\u00f3n?";
                        case 22:
                            return "N\u00e4ra ans\u00f6kan?";
                        case 23:
                            return "\u0e41\u0e2d\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e1b\u0e34\u0e14?";
                        case 24:
                            return "\u0423\u0436\u0435 \u0443\u0445\u043e\u0434\u0438\u0448\u044c?";
                        case 25:
                            return "\u5173\u95ed\u5e94\u7528\u7a0b\u5e8f";
                        case 26:
                            return "\u9589\u3058\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3";
                        case 27:
                            return "\ub2eb\uae30 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8";
                        default:
                            return "Exit application?";
                    }
                // Id 49 has cases only for indices 1, 2, 3, 11, 12, 16, 18, 21, 23, 24, 25, 26 and
                // 27. The other fourteen (4 to 10, 13, 14, 15, 17, 19, 20, 22) and index 0 all get
                // "Team". Indices 1 and 3 share one return, and index 24 returns the same text
                // from its own case.
                case 49:
                    switch (languageIndex) {
                        case 1:
                        case 3:
                            return "\u041a\u043e\u043c\u0430\u043d\u0434\u0430";
                        case 2:
                            return "\u041a\u0430\u043c\u0430\u043d\u0434\u0430";
                        case 11:
                            return "O\u03bc\u03ac\u03b4\u03b1";
                        case 12:
                            return "Csapat";
                        case 16:
                            return "Komanda";
                        case 18:
                            return "Zesp\u00f3\u0142";
                        case 21:
                            return "Equipo";
                        case 23:
                            return "\u0e17\u0e35\u0e21";
                        case 24:
                            return "\u041a\u043e\u043c\u0430\u043d\u0434\u0430";
                        case 25:
                            return "\u56e2\u961f";
                        case 26:
                            return "\u30c1\u30fc\u30e0";
                        case 27:
                            return "\ud300";
                        default:
                            return "Team";
                    }
                case 50:
                    // Asks to fill in the "Photo" and "My Name" fields
                    switch (languageIndex) {
                        // Each branch makes two nested lookups, getText(70) and getText(29), with
                        // the same languageIndex. Neither of those ids calls getText again. Id 70
                        // has no case for 9 or 13, so with languageIndex = 9 ("FR") the result is
                        // "S'il vous plaît remplir les champs Photo et Mon nom": the English
                        // default from id 70 beside the French label from id 29.
                        case 1:
                            return "\u0411\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u0437\u0430\u043f\u043e\u0432\u043d\u0456\u0442\u044c \u043f\u043e\u043b\u044f "
                                    + getText(70) + " \u0456 " + getText(29);
                        case 2:
                            return "\u041a\u0430\u043b\u0456 \u043b\u0430\u0441\u043a\u0430, \u0437\u0430\u043f\u043e\u045e\u043d\u0456\u0446\u0435 \u043f\u0430\u043b\u0456 \u045e "
                                    + getText(70) + " \u0456 " + getText(29);
                        case 3:
                            return "\u041a\u0435\u043d " + getText(70) + " \u0436\u04d9\u043d\u0435 " + getText(29)
                                    + " \u0442\u043e\u043b\u0442\u044b\u0440\u044b\u04a3\u044b\u0437";
                        case 4:
                            return "Vypl\u0148te pros\u00edm pol\u00edch a " + getText(70) + " " + getText(29);
                        case 5:
                            return "Molimo Vas da ispunite polja " + getText(70) + " i " + getText(29);
                        case 6:
                            return "Udfyld venligst felter " + getText(70) + " og " + getText(29);
                        case 7:
                            return "Palun t\u00e4itke v\u00e4ljad " + getText(70) + " ja " + getText(29);
                        case 8:
                            return "T\u00e4yt\u00e4 kent\u00e4t " + getText(70) + " ja " + getText(29);
                        case 9:
                            return "S'il vous pla\u00eet remplir les champs " + getText(70) + " et " + getText(29);
                        case 10:
                            return "Bitte f\u00fcllen Sie Felder " + getText(70) + " und " + getText(29);
                        case 11:
                            return "\u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03ce \u03c3\u03c5\u03bc\u03c0\u03bb\u03b7\u03c1\u03ce\u03c3\u03c4\u03b5 \u03c4\u03b1 \u03c0\u03b5\u03b4\u03af\u03b1 "
                                    + getText(70) + " \u03ba\u03b1\u03b9 " + getText(29);
                        case 12:
                            return "Mez\u0151k kit\u00f6lt\u00e9se k\u00f6telez\u0151 " + getText(70) + " \u00e9s a " + getText(29);
                        case 13:
                            return "Vinsamlegast fylli\u00f0 \u00ed reitina " + getText(70) + " og " + getText(29);
                        case 14:
                            return "Si prega di compilare i campi " + getText(70) + " e " + getText(29);
                        case 15:
                            return "L\u016bdzu, aizpildiet lauki " + getText(70) + " un " + getText(29);
                        case 16:
                            return "Pra\u0161ome u\u017epildyti srityse " + getText(70) + " " + getText(29);
                        case 17:
                            // Here the two labels sit mid-sentence and a fixed verb follows them,
                            // so the word order differs from the other branches.
                            return "Gelieve velden " + getText(70) + " en " + getText(29) + " vullen";
                        case 18:
                            return "Prosimy o wype\u0142nienie p\u00f3l " + getText(70) + " i " + getText(29);
                        case 19:
                            return "Por favor, preencha os campos de " + getText(70) + " e " + getText(29);
                        case 20:
                            return "Vypl\u0148te pros\u00edm poliach a " + getText(70) + " " + getText(29);
                        case 21:
                            return "Por favor, rellene los campos " + getText(70) + " y " + getText(29);
                        case 22:
                            return "Fyll i f\u00e4lt " + getText(70) + " och " + getText(29);
                        case 23:
                            return "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e0a\u0e48\u0e2d\u0e07 "
                                    + getText(70) + " \u0e41\u0e25\u0e30 " + getText(29);
                        case 24:
                            return "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0437\u0430\u043f\u043e\u043b\u043d\u0438\u0442\u0435 \u043f\u043e\u043b\u044f "
                                    + getText(70) + " \u0438 " + getText(29);
                        case 25:
                            return "\u8bf7\u586b\u5199\u9886\u57df" + getText(70) + "\u548c" + getText(29);
                        case 26:
                            return "\u30d5\u30a3\u30fc\u30eb\u30c9\u306e" + getText(70) + "\u3068" + getText(29)
                                    + "\u306b\u3054\u8a18\u5165\u304f\u3060\u3055\u3044";
                        case 27:
                            return "\ud544\ub4dc\uc758 " + getText(70) + " \ubc0f " + getText(29) + " \ud574\uc8fc\uc138\uc694";
                        default:
                            return "Please fill in fields " + getText(70) + " and " + getText(29);
                    }
                // Id 51 covers every index from 1 to 27. Indices 7 and 8 ("EE", "FI") share a
                // single return.
                case 51:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u0438";
                        case 2:
                            return "\u0417\u0430\u043f\u0440\u0430\u0441\u0456\u0446\u044c";
                        case 3:
                            return "\u0428\u0430\u049b\u044b\u0440\u0443";
                        case 4:
                            return "Pozvat";
                        case 5:
                            return "Pozivamo";
                        case 6:
                            return "Inviter";
                        case 7:
                        case 8:
                            return "Kutsu";
                        case 9:
                            return "Invitez";
                        case 10:
                            return "Einladen";
                        case 11:
                            return "\u03a0\u03c1\u03cc\u03c3\u03ba\u03bb\u03b7\u03c3\u03b7";
                        case 12:
                            return "H\u00edvd meg";
                        case 13:
                            return "Bj\u00f3\u00f0a";
                        case 14:
                            return "Invita";
                        case 15:
                            return "Uzaicin\u0101t";
                        case 16:
                            return "Pakviesti";
                        case 17:
                            return "Nodigen";
                        case 18:
                            return "Zapro\u015b";
                        case 19:
                            return "Convidar";
                        case 20:
                            return "Pozva\u0165";
                        case 21:
                            return "Invitar";
                        case 22:
                            return "Bjud in";
                        case 23:
                            return "\u0e40\u0e0a\u0e34\u0e0d";
                        case 24:
                            return "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c";
                        case 25:
                            return "\u9080\u8bf7";
                        case 26:
                            return "\u62db\u5f85";
                        case 27:
                            return "\ucd08\ub300";
                        default:
                            return "Invite";
                    }
                // Id 52 covers every index from 1 to 27. Index 17 returns the same word as the
                // English default.
                case 52:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0440\u0438\u0454\u0434\u043d\u0430\u0442\u0438\u0441\u044f";
                        case 2:
                            return "\u0414\u0430\u043b\u0443\u0447\u0430\u0439\u0446\u0435\u0441\u044f";
                        case 3:
                            return "\u049a\u043e\u0441\u044b\u043b\u044b\u04a3\u044b\u0437";
                        case 4:
                            return "P\u0159ipojte se";
                        case 5:
                            return "Pridru\u017eite";
                        case 6:
                            return "Deltag";
                        case 7:
                            return "Liitu";
                        case 8:
                            return "Liity";
                        case 9:
                            return "Rejoignez";
                        case 10:
                            return "Registriert";
                        case 11:
                            return "\u0393\u03af\u03bd\u03b5\u03c4\u03b5 \u03bc\u03ad\u03bb\u03bf\u03c2";
                        case 12:
                            return "Csatlakozz";
                        case 13:
                            return "\u00de\u00e1tt";
                        case 14:
                            return "Partecipa";
                        case 15:
                            return "Pievienoties";
                        case 16:
                            return "Prisijungti";
                        case 17:
                            return "Join";
                        case 18:
                            return "Do\u0142\u0105cz";
                        case 19:
                            return "Junte-se";
                        case 20:
                            return "Pripojte sa";
                        case 21:
                            return "Unirse";
                        case 22:
                            return "G\u00e5 med";
                        case 23:
                            return "\u0e23\u0e48\u0e27\u0e21";
                        case 24:
                            return "\u041f\u0440\u0438\u0441\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u044c\u0441\u044f";
                        case 25:
                            return "\u52a0\u5165";
                        case 26:
                            return "\u53c2\u52a0\u3057\u307e\u3059";
                        case 27:
                            return "\uac00\uc785";
                        default:
                            return "Join";
                    }
                // Id 53 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English sentence.
                case 53:
                    switch (languageIndex) {
                        case 1:
                            return "\u0413\u0440\u0430\u0439 \u043f\u0440\u043e\u0442\u0438 \u0441\u0432\u043e\u0433\u043e \u0441\u043c\u0430\u0440\u0442\u0444\u043e\u043d\u0430!";
                        case 2:
                            return "\u0413\u0443\u043b\u044f\u0446\u044c \u0441\u0443\u043f\u0440\u0430\u0446\u044c \u0432\u0430\u0448\u0430\u0433\u0430 \u0441\u043c\u0430\u0440\u0442\u0444\u043e\u043d\u0430!";
                        case 3:
                            return "\u0421\u043c\u0430\u0440\u0442\u0444\u043e\u043d\u0493\u0430 \u049b\u0430\u0440\u0441\u044b \u043e\u0439\u043d\u0430\u0443!";
                        case 4:
                            return "Hr\u00e1t proti v\u00e1\u0161 smartphone!";
                        case 5:
                            return "Igrajte protiv va\u0161eg smartphone!";
                        case 6:
                            return "Spil mod din smartphone!";
                        case 7:
                            return "M\u00e4ngida oma nutitelefoni!";
                        case 8:
                            return "Pelaa vastaan \u00e4lypuhelimeen!";
                        case 9:
                            return "Jouer contre votre smartphone!";
                        case 10:
                            return "Spielen Sie gegen Ihr Smartphone!";
                        case 11:
                            return "\u03a0\u03b1\u03af\u03be\u03c4\u03b5 \u03b5\u03bd\u03b1\u03bd\u03c4\u03af\u03bf\u03bd \u03c4\u03bf\u03c5 smartphone \u03c3\u03b1\u03c2!";
                        case 12:
                            return "J\u00e1tssz a smartphone!";
                        case 13:
                            return "Spila \u00e1 m\u00f3ti smartphone!";
                        case 14:
                            return "Gioca contro il vostro smartphone!";
                        case 15:
                            return "Sp\u0113l\u0113 pret savu viedt\u0101lruni!";
                        case 16:
                            return "\u017daisti prie\u0161 savo i\u0161maniajame telefone!";
                        case 17:
                            return "Speel tegen je smartphone!";
                        case 18:
                            return "Zagraj przeciwko smartfonie!";
                        case 19:
                            return "Jogar contra o seu smartphone!";
                        case 20:
                            return "Hra\u0165 proti v\u00e1\u0161 smartphone!";
                        case 21:
                            return "Juega contra su smartphone!";
                        case 22:
                            return "Spela mot din smartphone!";
                        case 23:
                            return "\u0e40\u0e25\u0e48\u0e19\u0e01\u0e31\u0e1a\u0e21\u0e32\u0e23\u0e4c\u0e17\u0e42\u0e1f\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13";
                        case 24:
                            return "C\u0440\u0430\u0437\u0438\u043c\u0441\u044f \u0441\u043e \u0441\u043c\u0430\u0440\u0442\u0444\u043e\u043d\u043e\u043c!";
                        case 25:
                            return "\u5bf9\u9635\u60a8\u7684\u667a\u80fd\u624b\u673a";
                        case 26:
                            return "\u30b9\u30de\u30fc\u30c8\u30d5\u30a9\u30f3\u3068\u5bfe\u6226";
                        case 27:
                            return "\uc2a4\ub9c8\ud2b8 \ud3f0\uc5d0 \ud50c\ub808\uc774";
                        default:
                            return "Play against your smartphone!";
                    }
                // Id 54 covers every index from 1 to 27. The word "Bluetooth" is written literally
                // in most variants rather than taken from id 13.
                case 54:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0430\u0439\u0441\u044f \u0434\u043e \u043f\u0430\u0440\u0442\u043d\u0435\u0440\u0430 \u0447\u0435\u0440\u0435\u0437 Bluetooth \u0456 \u0441\u043f\u0440\u043e\u0431\u0443\u0439 \u0441\u0432\u043e\u0457 \u0441\u0438\u043b\u0438!";
                        case 2:
                            return "\u041f\u0430\u0434\u043a\u043b\u044e\u0447\u044d\u043d\u043d\u0435 \u0434\u0430 \u043f\u0430\u0440\u0442\u043d\u0451\u0440\u0430 \u0437 \u0434\u0430\u043f\u0430\u043c\u043e\u0433\u0430\u0439 Bluetooth \u0456 \u043f\u0430\u0441\u043f\u0440\u0430\u0431\u0430\u0432\u0430\u0446\u044c \u0441\u0432\u0430\u0435 \u0441\u0456\u043b\u044b!";
                        case 3:
                            return "Bluetooth \u0430\u0440\u049b\u044b\u043b\u044b \u0441\u0435\u0440\u0456\u043a\u0442\u0435\u0441 \u049b\u043e\u0441\u044b\u043b \u0436\u04d9\u043d\u0435 \u049b\u043e\u043b\u044b\u043d \u043a\u04e9\u0440\u0456\u04a3\u0456\u0437!";
                        case 4:
                            return "P\u0159ipojen\u00ed p\u0159es Bluetooth na partnera a vyzkou\u0161et si!";
                        case 5:
                            return "Povezivanje preko Bluetootha s partnerom i oku\u0161ati!";
                        case 6:
                            return "Tilslut via Bluetooth til en partner og pr\u00f8v din h\u00e5nd!";
                        case 7:
                            return "\u00dchendage Bluetoothi oma partnerile ja proovida k\u00e4tt!";
                        case 8:
                            return "Yhdist\u00e4 Bluetoothin kautta kumppani ja kokeilla k\u00e4si!";
                        case 9:
                            return "Connectez-vous via Bluetooth \u00e0 un partenaire et tentez votre chance!";
                        case 10:
                            return "Verbinden \u00fcber Bluetooth an einen Partner und versuchen Sie Ihr Gl\u00fcck!";
                        case 11:
                            return "\u03a3\u03c5\u03bd\u03b4\u03ad\u03c3\u03c4\u03b5 \u03bc\u03ad\u03c3\u03c9 Bluetooth \u03bc\u03b5 \u03ba\u03ac\u03c0\u03bf\u03b9\u03bf \u03c3\u03cd\u03bd\u03c4\u03c1\u03bf\u03c6\u03bf \u03ba\u03b1\u03b9 \u03b4\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03c4\u03b5 \u03c4\u03bf \u03c7\u03ad\u03c1\u03b9 \u03c3\u03b1\u03c2!";
                        case 12:
                            return "A Bluetooth-csatlakoz\u00e1s a partnere, \u00e9s pr\u00f3b\u00e1lja meg a kez\u00e9t!";
                        case 13:
                            return "Tengjast \u00ed gegnum Bluetooth \u00ed f\u00e9lagi og reyna h\u00f6nd \u00fe\u00edna!";
                        case 14:
                            return "Connessione via Bluetooth ad un partner e provare la vostra mano!";
                        case 15:
                            return "Savienojumu, izmantojot Bluetooth partneri un izm\u0113\u0123in\u0101t savu roku!";
                        case 16:
                            return "Prijunkite Bluetooth ry\u0161iu su partneriu ir i\u0161bandyti savo j\u0117gas!";
                        case 17:
                            return "Verbinden via Bluetooth naar een partner en probeer je hand!";
                        case 18:
                            return "Po\u0142\u0105czy\u0107 przez Bluetooth do partnera i spr\u00f3buj swoich si\u0142!";
                        case 19:
                            return "Conectar via Bluetooth para um parceiro e tentar a sua m\u00e3o!";
                        case 20:
                            return "Pripojenie cez Bluetooth na partnera a vysk\u00fa\u0161a\u0165 si!";
                        case 21:
                            return "Conexi\u00f3n v\u00eda Bluetooth a un compa\u00f1ero y probar su mano!";
                        case 22:
                            return "Anslut via Bluetooth till en partner och prova!";
                        case 23:
                            return "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e1c\u0e48\u0e32\u0e19 Bluetooth \u0e1e\u0e31\u0e19\u0e18\u0e21\u0e34\u0e15\u0e23\u0e41\u0e25\u0e30\u0e25\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e21\u0e37\u0e2d\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13";
                        case 24:
                            return "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0439\u0441\u044f \u043a \u043f\u0430\u0440\u0442\u043d\u0451\u0440\u0443 \u0447\u0435\u0440\u0435\u0437 Bluetooth \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0441\u0432\u043e\u0438 \u0441\u0438\u043b\u044b!";
                        case 25:
                            return "\u901a\u8fc7\u84dd\u7259\u8fde\u63a5\u5230\u4e00\u4e2a\u5408\u4f5c\u4f19\u4f34\uff0c\u5e76\u5c1d\u8bd5\u4f60\u7684\u624b";
                        case 26:
                            return "\u30d1\u30fc\u30c8\u30ca\u30fc\u306bBluetooth\u7d4c\u7531\u3067\u63a5\u7d9a\u3057\u3066\u3001\u3042\u306a\u305f\u306e\u624b\u3092\u8a66\u3057\u3066\u307f\u3066\u304f\u3060\u3055\u3044";
                        case 27:
                            return "\ud30c\ud2b8\ub108\uc5d0 \ube14\ub8e8\ud22c\uc2a4\ub97c \ud1b5\ud574 \uc5f0\uacb0\ud558\uace0 \uc190\uc744 \uc2dc\ub3c4";
                        default:
                            return "Connect to a partner via Bluetooth and try your hand!";
                    }
                // Id 55 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English sentence.
                case 55:
                    switch (languageIndex) {
                        case 1:
                            return "\u0413\u0440\u0430\u0439 \u0437 \u0434\u0440\u0443\u0437\u044f\u043c\u0438, \u0437\u043d\u0430\u0439\u043e\u043c\u0438\u043c\u0438, \u043a\u043e\u043b\u0435\u0433\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437 \u0406\u043d\u0442\u0435\u0440\u043d\u0435\u0442!";
                        case 2:
                            return "\u0413\u0443\u043b\u044f\u0439\u0446\u0435 \u0437 \u0441\u044f\u0431\u0440\u0430\u043c\u0456, \u0437\u043d\u0430\u0451\u043c\u044b\u043c\u0456, \u043a\u0430\u043b\u0435\u0433\u0430\u043c\u0456 \u043f\u0440\u0430\u0437 \u0406\u043d\u0442\u044d\u0440\u043d\u044d\u0442!";
                        case 3:
                            return "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0430\u0440\u049b\u044b\u043b\u044b \u0441\u0456\u0437\u0434\u0456\u04a3 \u0434\u043e\u0441\u0442\u0430\u0440\u044b, \u0442\u0430\u043d\u044b\u0441\u0442\u0430\u0440\u044b, \u04d9\u0440\u0456\u043f\u0442\u0435\u0441\u0442\u0435\u0440\u0456\u043c\u0435\u043d \u043e\u0439\u043d\u0430\u0443!";
                        case 4:
                            return "Hrajte si se sv\u00fdmi p\u0159\u00e1teli, zn\u00e1m\u00fdmi, kolegy prost\u0159ednictv\u00edm internetu!";
                        case 5:
                            return "Igrajte se s prijateljima, poznanicima, kolegama preko Interneta!";
                        case 6:
                            return "Leg med dine venner, bekendte, kolleger over internettet!";
                        case 7:
                            return "Esita oma s\u00f5brad, tuttavad, kolleegid \u00fcle interneti!";
                        case 8:
                            return "Pelata kavereiden kanssa, tuttavat, kollegat Internetiss\u00e4!";
                        case 9:
                            return "Jouez avec vos amis, connaissances, coll\u00e8gues sur Internet!";
                        case 10:
                            return "Spielen Sie mit Ihren Freunden, Bekannten, Kollegen \u00fcber das Internet!";
                        case 11:
                            return "\u03a0\u03b1\u03af\u03be\u03c4\u03b5 \u03bc\u03b5 \u03c4\u03bf\u03c5\u03c2 \u03c6\u03af\u03bb\u03bf\u03c5\u03c2, \u03b3\u03bd\u03c9\u03c3\u03c4\u03bf\u03cd\u03c2, \u03c3\u03c5\u03bd\u03b1\u03b4\u03ad\u03bb\u03c6\u03bf\u03c5\u03c2 \u03c3\u03b1\u03c2 \u03bc\u03ad\u03c3\u03c9 \u03c4\u03bf\u03c5 Internet!";
                        case 12:
                            return "J\u00e1tssz a bar\u00e1tok, ismer\u0151s\u00f6k, koll\u00e9g\u00e1k az interneten!";
                        case 13:
                            return "Leika vi\u00f0 vini \u00fe\u00edna, kunningja, samstarfsmanna \u00e1 Netinu!";
                        case 14:
                            return "Gioca con i tuoi amici, conoscenti, colleghi su Internet!";
                        case 15:
                            return "Sp\u0113l\u0113 ar draugiem, pazi\u0146\u0101m, kol\u0113\u0123iem, izmantojot internetu!";
                        case 16:
                            return "\u017daisk su draugais, pa\u017e\u012fstamais, kolegomis per internet\u0105!";
                        case 17:
                            return "Speel met je vrienden, kennissen, collega's via het internet!";
                        case 18:
                            return "Graj z przyjaci\u00f3\u0142mi, znajomych, koleg\u00f3w przez Internet!";
                        case 19:
                            return "Jogue com seus amigos, conhecidos, colegas atrav\u00e9s da Internet!";
                        case 20:
                            return "Hrajte sa so svojimi priate\u013emi, zn\u00e1mymi, kolegami prostredn\u00edctvom internetu!";
                        case 21:
                            return "Juega con tus amigos, conocidos, compa\u00f1eros de trabajo a trav\u00e9s de Internet!";
                        case 22:
                            return "Spela med dina v\u00e4nner, bekanta, kollegor \u00f6ver Internet!";
                        case 23:
                            return "\u0e40\u0e25\u0e48\u0e19\u0e01\u0e31\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e04\u0e19\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e23\u0e48\u0e27\u0e21\u0e07\u0e32\u0e19\u0e1c\u0e48\u0e32\u0e19\u0e17\u0e32\u0e07\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15";
                        case 24:
                            return "\u0418\u0433\u0440\u0430\u0439 \u0441 \u0434\u0440\u0443\u0437\u044c\u044f\u043c\u0438, \u0437\u043d\u0430\u043a\u043e\u043c\u044b\u043c\u0438, \u043a\u043e\u043b\u043b\u0435\u0433\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437 \u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442!";
                        case 25:
                            return "\u4e0e\u4f60\u7684\u670b\u53cb\uff0c\u719f\u4eba\uff0c\u540c\u4e8b\u5728\u4e92\u8054\u7f51\u4e0a\u64ad\u653e";
                        case 26:
                            return "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u4e0a\u3067\u3042\u306a\u305f\u306e\u53cb\u4eba\u3001\u77e5\u4eba\u3001\u540c\u50da\u3068\u30d7\u30ec\u30a4";
                        case 27:
                            return "\uc778\ud130\ub137\uc744 \ud1b5\ud574 \uce5c\uad6c, \uc9c0\uc778, \ub3d9\ub8cc\ub4e4\uacfc \ud568\uaed8 \ud50c\ub808\uc774";
                        default:
                            return "Play with your friends, acquaintances, colleagues over the Internet!";
                    }
                // Id 56 covers every index from 1 to 27. As with id 54, the network name is
                // written literally in most variants rather than taken from id 15.
                case 56:
                    switch (languageIndex) {
                        case 1:
                            return "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0430\u0439\u0442\u0435\u0441\u044f \u0437 \u0434\u0440\u0443\u0437\u044f\u043c\u0438 \u0434\u043e \u043e\u0434\u043d\u043e\u0433\u043e Wi-Fi \u0440\u043e\u0443\u0442\u0435\u0440\u0430 \u0456 \u0432\u0435\u0441\u0435\u043b\u043e \u043f\u0440\u043e\u0432\u043e\u0434\u044c\u0442\u0435 \u0447\u0430\u0441 \u0440\u0430\u0437\u043e\u043c!";
                        case 2:
                            return "\u041a\u0430\u043d\u0442\u0430\u043a\u0442\u0443\u0439\u0446\u0435 \u0437 \u0441\u044f\u0431\u0440\u0430\u043c\u0456 \u045e \u0442\u043e\u0439 \u0436\u0430 Wi-Fi \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u044b\u0437\u0430\u0442\u0430\u0440 \u0456 \u0432\u0435\u0441\u044f\u043b\u0456\u0446\u0446\u0430 \u0440\u0430\u0437\u0430\u043c!";
                        case 3:
                            return "\u0421\u043e\u043b Wifi \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0442\u043e\u0440 \u0434\u043e\u0441\u0442\u0430\u0440\u044b\u04a3\u044b\u0437\u0431\u0435\u043d \u049b\u043e\u0441\u044b\u04a3\u044b\u0437 \u0436\u04d9\u043d\u0435 \u0431\u0456\u0440\u0433\u0435 \u043a\u04e9\u04a3\u0456\u043b\u0434\u0456!";
                        case 4:
                            return "Spojte se s p\u0159\u00e1teli na stejn\u00e9 Wi-Fi router a bavit spolu!";
                        case 5:
                            return "Pove\u017eite se s prijateljima u istoj Wi-Fi router i zabavite se zajedno!";
                        case 6:
                            return "Slut med venner til det samme Wi-Fi-router og have det sjovt sammen!";
                        case 7:
                            return "\u00dchenda s\u00f5brad sama Wi-Fi ruuter ja l\u00f5butseda koos!";
                        case 8:
                            return "Yhteytt\u00e4 yst\u00e4viin samaan Wi-Fi-reititin ja pit\u00e4\u00e4 hauskaa yhdess\u00e4!";
                        case 9:
                            return "Connectez-vous avec des amis au m\u00eame routeur Wi-Fi et d'avoir du plaisir ensemble!";
                        case 10:
                            return "Mit Freunden in Verbindung zu dem gleichen WLAN-Router und gemeinsam Spa\u00df haben!";
                        case 11:
                            return "\u03a3\u03c5\u03bd\u03b4\u03b5\u03b8\u03b5\u03af\u03c4\u03b5 \u03bc\u03b5 \u03c4\u03bf\u03c5\u03c2 \u03c6\u03af\u03bb\u03bf\u03c5\u03c2 \u03bc\u03b5 \u03c4\u03bf \u03af\u03b4\u03b9\u03bf \u03b4\u03c1\u03bf\u03bc\u03bf\u03bb\u03bf\u03b3\u03b7\u03c4\u03ae Wi-Fi \u03ba\u03b1\u03b9 \u03bd\u03b1 \u03b4\u03b9\u03b1\u03c3\u03ba\u03b5\u03b4\u03ac\u03c3\u03bf\u03c5\u03bc\u03b5 \u03cc\u03bb\u03bf\u03b9 \u03bc\u03b1\u03b6\u03af!";
                        case 12:
                            return "Kapcsolatba bar\u00e1t ugyanazon a Wi-Fi router \u00e9s sz\u00f3rakozni egy\u00fctt!";
                        case 13:
                            return "Tengjast me\u00f0 vinum \u00ed sama Wi-Fi lei\u00f0 og hafa gaman saman!";
                        case 14:
                            return "Connettiti con gli amici allo stesso router Wi-Fi e divertirsi insieme!";
                        case 15:
                            return "Sazinieties ar draugiem uz to pa\u0161u Wi-Fi mar\u0161rut\u0113t\u0101ju un ir jautri kop\u0101!";
                        case 16:
                            return "Susisiekti su draugais to paties Wi-Fi mar\u0161rutizatorius ir smagiai kartu!";
                        case 17:
                            return "Verbinden met vrienden op hetzelfde Wi-Fi-router en veel plezier samen!";
                        case 18:
                            return "Po\u0142\u0105czy\u0107 si\u0119 z przyjaci\u00f3\u0142mi do samego routera Wi-Fi i baw si\u0119 razem!";
                        case 19:
                            return "Conecte-se com amigos para o mesmo roteador Wi-Fi e se divertir juntos!";
                        case 20:
                            return "Spojte sa s priate\u013emi na rovnakej Wi-Fi router a bavi\u0165 spolu!";
                        case 21:
                            return "Con\u00e9ctate con amigos al mismo router Wi-Fi y se divierten juntos!";
                        case 22:
                            return "Anslut med v\u00e4nner till samma Wi-Fi-router och ha roligt tillsammans!";
                        case 23:
                            return "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e01\u0e31\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19 \u0e46 \u0e17\u0e35\u0e48\u0e08\u0e30\u0e40\u0e2b\u0e21\u0e37\u0e2d\u0e19\u0e01\u0e31\u0e19\u0e40\u0e23\u0e32\u0e40\u0e15\u0e2d\u0e23\u0e4c Wi-Fi \u0e41\u0e25\u0e30\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e38\u0e02\u0e14\u0e49\u0e27\u0e22\u0e01\u0e31\u0e19";
                        case 24:
                            return "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0439\u0442\u0435\u0441\u044c \u0441 \u0434\u0440\u0443\u0437\u044c\u044f\u043c\u0438 \u043a \u043e\u0434\u043d\u043e\u043c\u0443 Wi-Fi \u0440\u043e\u0443\u0442\u0435\u0440\u0443 \u0438 \u0432\u0435\u0441\u0435\u043b\u043e \u043f\u0440\u043e\u0432\u043e\u0434\u0438\u0442\u0435 \u0432\u0440\u0435\u043c\u044f \u0432\u043c\u0435\u0441\u0442\u0435!";
                        case 25:
                            return "\u4e0e\u670b\u53cb\u5728\u540c\u4e00Wi-Fi\u8def\u7531\u5668\uff0c\u5e76\u6709\u5171\u540c\u7684\u4e50\u8da3";
                        case 26:
                            return "\u540c\u3058\u306eWi-Fi\u30eb\u30fc\u30bf\u306b\u53cb\u4eba\u3068\u63a5\u7d9a\u3057\u3001\u4e00\u7dd2\u306b\u697d\u3057\u3044\u6642\u3092\u904e\u3057\u307e\u3059";
                        case 27:
                            return "\uac19\uc740 \uc640\uc774\ud30c\uc774 \ub77c\uc6b0\ud130\uc5d0 \uce5c\uad6c\uc640 \uc5f0\uacb0\ud558\uace0 \ud568\uaed8 \uc7ac\ubbf8\ub97c";
                        default:
                            return "Connect with friends to the same Wi-Fi router and have fun together!";
                    }
                // Id 57 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English sentence.
                case 57:
                    switch (languageIndex) {
                        case 1:
                            return "Bluetooth-\u0432\u0435\u0440\u0441\u0456\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0441\u043a\u0430\u0447\u0443\u0432\u0430\u043d\u043d\u044f.";
                        case 2:
                            return "\u0412\u0435\u0440\u0441\u0456\u044f Bluetooth \u0434\u0430\u0441\u0442\u0443\u043f\u043d\u044b \u0434\u043b\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0456.";
                        case 3:
                            return "Bluetooth \u043d\u04b1\u0441\u049b\u0430\u0441\u044b \u0436\u04af\u043a\u0442\u0435\u0443 \u04af\u0448\u0456\u043d \u049b\u043e\u043b \u0436\u0435\u0442\u0456\u043c\u0434\u0456.";
                        case 4:
                            return "Bluetooth verze je k dispozici ke sta\u017een\u00ed.";
                        case 5:
                            return "Bluetooth verzija je dostupna za preuzimanje.";
                        case 6:
                            return "Bluetooth-version er tilg\u00e6ngelig for download.";
                        case 7:
                            return "Bluetooth versioon on allalaadimiseks saadaval.";
                        case 8:
                            return "Bluetooth-versio on ladattavissa.";
                        case 9:
                            return "Bluetooth version est disponible en t\u00e9l\u00e9chargement.";
                        case 10:
                            return "Bluetooth-Version steht zum Download bereit.";
                        case 11:
                            return "Bluetooth \u03ad\u03ba\u03b4\u03bf\u03c3\u03b7 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03b3\u03b9\u03b1 download.";
                        case 12:
                            return "Bluetooth verzi\u00f3 let\u00f6lthet\u0151.";
                        case 13:
                            return "Bluetooth \u00fatg\u00e1fa er h\u00e6gt a\u00f0 s\u00e6kja.";
                        case 14:
                            return "Bluetooth versione \u00e8 disponibile per il download.";
                        case 15:
                            return "Bluetooth versija ir pieejama lejupiel\u0101dei.";
                        case 16:
                            return "Bluetooth versija galima atsisi\u0173sti.";
                        case 17:
                            return "Bluetooth-versie is beschikbaar voor download.";
                        case 18:
                            return "Wersja Bluetooth jest dost\u0119pna do pobrania.";
                        case 19:
                            return "Bluetooth vers\u00e3o est\u00e1 dispon\u00edvel para download.";
                        case 20:
                            return "Bluetooth verzia je k dispoz\u00edcii na stiahnutie.";
                        case 21:
                            return "Bluetooth versi\u00f3n est\u00e1 disponible para su descarga.";
                        case 22:
                            return "Bluetooth version finns tillg\u00e4nglig f\u00f6r nedladdning.";
                        case 23:
                            return "\u0e1a\u0e25\u0e39\u0e17\u0e39 \u0e18 \u0e23\u0e38\u0e48\u0e19\u0e19\u0e35\u0e49\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e14\u0e49";
                        case 24:
                            return "Bluetooth-\u0432\u0435\u0440\u0441\u0438\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u043d\u0438\u044f.";
                        case 25:
                            return "\u84dd\u7259\u7248\u672c\u53ef\u4f9b\u4e0b\u8f7d";
                        case 26:
                            return "Bluetooth\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u53ef\u80fd\u3067\u3059";
                        case 27:
                            return "\ube14\ub8e8\ud22c\uc2a4 \ubc84\uc804\uc744 \ub2e4\uc6b4\ub85c\ub4dc \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4";
                        default:
                            return "Bluetooth version is available for download.";
                    }
                // Id 58 covers every index from 1 to 27. It is the last id before the gap: 59 has
                // no arm and ends in the unknown-id default.
                case 58:
                    switch (languageIndex) {
                        case 1:
                            return "\u0406\u043d\u0442\u0435\u0440\u043d\u0435\u0442-\u0432\u0435\u0440\u0441\u0456\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0441\u043a\u0430\u0447\u0443\u0432\u0430\u043d\u043d\u044f.";
                        case 2:
                            return "\u0406\u043d\u0442\u044d\u0440\u043d\u044d\u0442-\u0432\u0435\u0440\u0441\u0456\u044f \u0434\u0430\u0441\u0442\u0443\u043f\u043d\u0430\u044f \u0434\u043b\u044f \u0437\u0430\u043f\u0430\u043c\u043f\u043e\u045e\u043a\u0456.";
                        case 3:
                            return "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0442\u0435\u0433\u0456 \u043d\u04b1\u0441\u049b\u0430\u0441\u044b \u0436\u04af\u043a\u0442\u0435\u0443 \u04af\u0448\u0456\u043d \u049b\u043e\u043b \u0436\u0435\u0442\u0456\u043c\u0434\u0456.";
                        case 4:
                            return "Internetov\u00e1 verze je k dispozici ke sta\u017een\u00ed.";
                        case 5:
                            return "Internet verzija je dostupna za preuzimanje.";
                        case 6:
                            return "Internet-version er tilg\u00e6ngelig for download.";
                        case 7:
                            return "Interneti-versioon on allalaadimiseks saadaval.";
                        case 8:
                            return "Internet-versio on ladattavissa.";
                        case 9:
                            return "Version Internet est disponible en t\u00e9l\u00e9chargement.";
                        case 10:
                            return "Internet-Version steht zum Download bereit.";
                        case 11:
                            return "\u03ad\u03ba\u03b4\u03bf\u03c3\u03b7 \u03c4\u03bf\u03c5 Internet \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03bf \u03b3\u03b9\u03b1 download.";
                        case 12:
                            return "Internetes v\u00e1ltozata let\u00f6lthet\u0151.";
                        case 13:
                            return "Internet \u00fatg\u00e1fa er h\u00e6gt a\u00f0 s\u00e6kja.";
                        case 14:
                            return "Versione Internet \u00e8 disponibile per il download.";
                        case 15:
                            return "Interneta versija ir pieejama lejupiel\u0101dei.";
                        case 16:
                            return "Interneto versij\u0105 galima atsisi\u0173sti.";
                        case 17:
                            return "Internet-versie is beschikbaar voor download.";
                        case 18:
                            return "Internetowa wersja jest dost\u0119pna do pobrania.";
                        case 19:
                            return "Vers\u00e3o on-line est\u00e1 dispon\u00edvel para download.";
                        case 20:
                            return "Internetov\u00e1 verzia je k dispoz\u00edcii na stiahnutie.";
                        case 21:
                            return "Versi\u00f3n de Internet est\u00e1 disponible para su descarga.";
                        case 22:
                            return "Internetversionen finns tillg\u00e4nglig f\u00f6r nedladdning.";
                        case 23:
                            return "\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e23\u0e38\u0e48\u0e19\u0e19\u0e35\u0e49\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e14\u0e49";
                        case 24:
                            return "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442-\u0432\u0435\u0440\u0441\u0438\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0434\u043b\u044f \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u043d\u0438\u044f.";
                        case 25:
                            return "\u4e92\u8054\u7f51\u7248\u672c\u53ef\u4f9b\u4e0b\u8f7d";
                        case 26:
                            return "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u7248\u304c\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u53ef\u80fd\u3067\u3059";
                        case 27:
                            return "\uc778\ud130\ub137 \ubc84\uc804\uc744 \ub2e4\uc6b4\ub85c\ub4dc \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4";
                        default:
                            return "Internet version is available for download.";
                    }
                // Id 60 covers every index from 1 to 27. The English default and the Latin-script
                // variants begin in lower case with no subject, so the string on its own reads as
                // the end of a sentence rather than a whole one.
                case 60:
                    switch (languageIndex) {
                        case 1:
                            return "\u0445\u043e\u0447\u0435 \u043f\u0440\u0438\u0454\u0434\u043d\u0430\u0442\u0438\u0441\u044f \u0434\u043e \u0433\u0440\u0438.";
                        case 2:
                            return "\u0445\u0430\u0446\u0435\u045e \u0431\u044b \u0434\u0430\u043b\u0443\u0447\u044b\u0446\u0446\u0430 \u0434\u0430 \u0433\u0443\u043b\u044c\u043d\u0456.";
                        case 3:
                            return "\u043e\u0439\u044b\u043d \u04af\u0448\u0456\u043d \u049b\u043e\u0441\u044b\u043b\u0443\u0493\u0430 \u04e9\u0442\u043a\u0456\u043c \u043a\u0435\u043b\u0435\u0434\u0456.";
                        case 4:
                            return "chce p\u0159ipojit ke h\u0159e.";
                        case 5:
                            return "\u017eeli pridru\u017eiti u igri.";
                        case 6:
                            return "\u00f8nsker at deltage i et spil.";
                        case 7:
                            return "tahab liituda m\u00e4ngu.";
                        case 8:
                            return "haluaa liitty\u00e4 peliin.";
                        case 9:
                            return "veut se joindre \u00e0 un match.";
                        case 10:
                            return "will f\u00fcr ein spiel beitreten.";
                        case 11:
                            return "\u03b5\u03c0\u03b9\u03b8\u03c5\u03bc\u03b5\u03af \u03bd\u03b1 \u03b5\u03bd\u03c4\u03b1\u03c7\u03b8\u03b5\u03af \u03b3\u03b9\u03b1 \u03ad\u03bd\u03b1 \u03c0\u03b1\u03b9\u03c7\u03bd\u03af\u03b4\u03b9.";
                        case 12:
                            return "csatlakozni akar egy j\u00e1t\u00e9kot.";
                        case 13:
                            return "vill ganga fyrir leik.";
                        case 14:
                            return "vuole unirsi per un gioco.";
                        case 15:
                            return "v\u0113las pievienoties par sp\u0113li.";
                        case 16:
                            return "nori prisijungti \u012f \u017eaidim\u0105.";
                        case 17:
                            return "wil om mee te doen voor een spel.";
                        case 18:
                            return "chce do\u0142\u0105czy\u0107 do gry.";
                        case 19:
                            return "quer participar de um jogo.";
                        case 20:
                            return "chce pripoji\u0165 k hre.";
                        case 21:
                            return "quiere unirse para un juego.";
                        case 22:
                            return "vill ansluta sig till ett spel.";
                        case 23:
                            return "\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e23\u0e48\u0e27\u0e21\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e25\u0e48\u0e19\u0e40\u0e01\u0e21";
                        case 24:
                            return "\u0445\u043e\u0447\u0435\u0442 \u043f\u0440\u0438\u0441\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u044c\u0441\u044f \u043a \u0438\u0433\u0440\u0435.";
                        case 25:
                            return "\u60f3\u52a0\u5165\u4e00\u4e2a\u6e38\u620f";
                        case 26:
                            return "\u30b2\u30fc\u30e0\u306b\u53c2\u52a0\u3057\u305f\u3044";
                        case 27:
                            return "\uac8c\uc784\uc5d0 \ucc38\uc5ec\ud558\uace0 \uc2f6\ub2e4.";
                        default:
                            return "would like to join for a game.";
                    }
                // Id 61 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Reject".
                case 61:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0456\u0434\u0445\u0438\u043b\u0438\u0442\u0438";
                        case 2:
                            return "\u0410\u0434\u0445\u0456\u043b\u0456\u0446\u044c";
                        case 3:
                            return "\u049a\u0430\u0431\u044b\u043b\u0434\u0430\u043c\u0430\u0443";
                        case 4:
                            return "Odm\u00edtnout";
                        case 5:
                            return "Odbiti";
                        case 6:
                            return "Afvise";
                        case 7:
                            return "Keeldu";
                        case 8:
                            return "Hyl\u00e4t\u00e4";
                        case 9:
                            return "Rejeter";
                        case 10:
                            return "Ablehnen";
                        case 11:
                            return "\u0391\u03c0\u03bf\u03c1\u03c1\u03af\u03c0\u03c4\u03c9";
                        case 12:
                            return "Elutas\u00edt";
                        case 13:
                            return "Hafna";
                        case 14:
                            return "Rifiutare";
                        case 15:
                            return "Noraid\u012bt";
                        case 16:
                            return "Atmesti";
                        case 17:
                            return "Weigeren";
                        case 18:
                            return "Odrzuca\u0107";
                        case 19:
                            return "Rejeitar";
                        case 20:
                            return "Odmietnu\u0165";
                        case 21:
                            return "Rechazar";
                        case 22:
                            return "Avvisa";
                        case 23:
                            return "\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18";
                        case 24:
                            return "\u041e\u0442\u043a\u043b\u043e\u043d\u0438\u0442\u044c";
                        case 25:
                            return "\u62d2\u7edd";
                        case 26:
                            return "\u62d2\u5426\u3059\u308b";
                        case 27:
                            return "\ubc1b\uc9c0 \uc54a\ub2e4";
                        default:
                            return "Reject";
                    }
                // Id 62 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // "Rejected".
                case 62:
                    switch (languageIndex) {
                        case 1:
                            return "\u0412\u0456\u0434\u0445\u0438\u043b\u0435\u043d\u043e";
                        case 2:
                            return "\u0410\u0434\u0445\u0456\u043b\u0435\u043d\u0430";
                        case 3:
                            return "\u049a\u0430\u0431\u044b\u043b\u0434\u0430\u043d\u0431\u0430\u0493\u0430\u043d";
                        case 4:
                            return "Odm\u00edtnuta";
                        case 5:
                            return "Odbijen";
                        case 6:
                            return "Afvist";
                        case 7:
                            return "Tagasi";
                        case 8:
                            return "\u00d4fwiisd";
                        case 9:
                            return "Rejet\u00e9";
                        case 10:
                            return "Abgelehnt";
                        case 11:
                            return "\u0391\u03c0\u03bf\u03c1\u03c1\u03af\u03c6\u03b8\u03b7\u03ba\u03b5";
                        case 12:
                            return "Elutas\u00edtott\u00e1k";
                        case 13:
                            return "Hafna\u00f0";
                        case 14:
                            return "Respinto";
                        case 15:
                            return "Noraid\u012bts";
                        case 16:
                            return "Atstumtas";
                        case 17:
                            return "Verworpen";
                        case 18:
                            return "Odrzucone";
                        case 19:
                            return "Rejeitado";
                        case 20:
                            return "Odmietnut\u00e1";
                        case 21:
                            return "Rechazado";
                        case 22:
                            return "Avvisade";
                        case 23:
                            return "\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18";
                        case 24:
                            return "\u041e\u0442\u043a\u043b\u043e\u043d\u0435\u043d\u043e";
                        case 25:
                            return "\u62d2\u7edd";
                        case 26:
                            return "\u62d2\u5426\u3055\u308c\u307e\u3057\u305f";
                        case 27:
                            return "\uac70\uc808 \ub428";
                        default:
                            return "Rejected";
                    }
                // Id 63 covers every index from 1 to 27. The English default and most variants end
                // with a colon.
                case 63:
                    switch (languageIndex) {
                        case 1:
                            return "\u0421\u0442\u0430\u0442\u044c:";
                        case 2:
                            return "\u041f\u0430\u0434\u043b\u043e\u0433\u0443:";
                        case 3:
                            return "\u0413\u0435\u043d\u0434\u0435\u0440\u043b\u0456\u043a:";
                        case 4:
                            return "Pohlav\u00ed:";
                        case 5:
                            return "Spol:";
                        case 6:
                            return "K\u00f8n:";
                        case 7:
                            return "Sugu:";
                        case 8:
                            return "Geslacht:";
                        case 9:
                            return "Le genre:";
                        case 10:
                            return "Geschlecht:";
                        case 11:
                            return "\u0393\u03ad\u03bd\u03bf\u03c2:";
                        case 12:
                            return "Nem:";
                        case 13:
                            return "Kyn:";
                        case 14:
                            return "Genere:";
                        case 15:
                            return "Dzimums:";
                        case 16:
                            return "Lytis:";
                        case 17:
                            return "Geslacht:";
                        case 18:
                            return "P\u0142e\u0107:";
                        case 19:
                            return "G\u00eanero:";
                        case 20:
                            return "Rod:";
                        case 21:
                            return "G\u00e9nero:";
                        case 22:
                            return "K\u00f6n:";
                        case 23:
                            return "\u0e40\u0e1e\u0e28";
                        case 24:
                            return "\u041f\u043e\u043b:";
                        case 25:
                            return "\u6027\u522b";
                        case 26:
                            return "\u6027\u5225";
                        case 27:
                            return "\uc131\ubcc4";
                        default:
                            return "Gender:";
                    }
                // Id 64 covers every index from 1 to 27. Each string opens with a one-word
                // heading, then two CR LF pairs that leave a blank line before the message body.
                case 64:
                    switch (languageIndex) {
                        case 1:
                            return "\u0421\u0435\u0440\u0432\u0435\u0440:\r\n\r\n\u0426\u0435 \u043f\u0440\u0438\u0441\u0442\u0440\u0456\u0439 \u043d\u0435 \u0434\u043e\u0441\u0442\u0430\u0442\u043d\u044c\u043e \u0448\u0432\u0438\u0434\u043a\u0438\u0439. \u0411\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u0432\u0430\u043d\u0442\u0430\u0436\u0442\u0435 \u0439\u043e\u0433\u043e.";
                        case 2:
                            return "\u0421\u0435\u0440\u0432\u0435\u0440:\r\n\r\n\u0413\u044d\u0442\u0430 \u043f\u0440\u044b\u043b\u0430\u0434\u0430 \u043d\u0435 \u0434\u0430\u0441\u0442\u0430\u0442\u043a\u043e\u0432\u0430 \u0445\u0443\u0442\u043a\u0430. \u041a\u0430\u043b\u0456 \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0430\u0437\u0430\u0433\u0440\u0443\u0437\u0456\u0446\u0435 \u044f\u0433\u043e.";
                        case 3:
                            return "\u0421\u0435\u0440\u0432\u0435\u0440:\r\n\r\n\u0411\u04b1\u043b \u049b\u04b1\u0440\u044b\u043b\u0493\u044b \u0436\u0435\u0442\u043a\u0456\u043b\u0456\u043a\u0442\u0456 \u0442\u0435\u0437 \u0435\u043c\u0435\u0441. , \u041e\u043d\u044b \u049b\u0430\u0439\u0442\u0430 \u0456\u0441\u043a\u0435 \u049b\u043e\u0441\u044b\u04a3\u044b\u0437.";
                        case 4:
                            return "Server:\r\n\r\nToto za\u0159\u00edzen\u00ed nen\u00ed dostate\u010dn\u011b rychl\u00fd. Pros\u00edm, restartujte jej.";
                        case 5:
                            return "Poslu\u017eitelja:\r\n\r\nOvaj ure\u0111aj nije dovoljno brzo. Molimo, ponovo ga.";
                        case 6:
                            return "Server:\r\n\r\nDenne enhed er ikke hurtigt nok. Please, genstarte den.";
                        case 7:
                            return "Server:\r\n\r\nSee seade ei ole piisavalt kiire. Palun taask\u00e4ivitage see.";
                        case 8:
                            return "Palvelimelle:\r\n\r\nT\u00e4m\u00e4 laite ei ole tarpeeksi nopea. Ole hyv\u00e4, k\u00e4ynnist\u00e4 se.";
                        case 9:
                            return "Serveur:\r\n\r\nCet appareil n'est pas assez rapide. Veuillez le red\u00e9marrer.";
                        case 10:
                            return "Server:\r\n\r\nDieses Ger\u00e4t ist nicht schnell genug. Bitte starten Sie es neu.";
                        case 11:
                            return "\u03a5\u03c0\u03b7\u03c1\u03ad\u03c4\u03b7\u03c2:\r\n\r\n\u0391\u03c5\u03c4\u03ae \u03b7 \u03c3\u03c5\u03c3\u03ba\u03b5\u03c5\u03ae \u03b4\u03b5\u03bd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b1\u03c1\u03ba\u03b5\u03c4\u03ac \u03b3\u03c1\u03ae\u03b3\u03bf\u03c1\u03b7. \u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03ce, \u03ba\u03ac\u03bd\u03c4\u03b5 \u03b5\u03c0\u03b1\u03bd\u03b5\u03ba\u03ba\u03af\u03bd\u03b7\u03c3\u03b7.";
                        case 12:
                            return "Szerver:\r\n\r\nEz az eszk\u00f6z nem el\u00e9g gyors. K\u00e9rj\u00fck, ind\u00edtsa \u00fajra.";
                        case 13:
                            return "Mi\u00f0lara:\r\n\r\n\u00deetta t\u00e6ki er ekki n\u00f3gu hratt. Vinsamlegast r\u00e6sa hana.";
                        case 14:
                            return "Server:\r\n\r\nQuesto dispositivo non \u00e8 abbastanza veloce. Si prega, riavviarlo.";
                        case 15:
                            return "Server:\r\n\r\n\u0160\u012b ier\u012bce nav pietiekami \u0101tri. L\u016bdzu, restart\u0113jiet to.";
                        case 16:
                            return "Serveris:\r\n\r\n\u0160is prietaisas yra ne pakankamai greitai. Pra\u0161ome, paleiskite j\u0105 i\u0161 naujo.";
                        case 17:
                            return "Server:\r\n\r\nDit apparaat is niet snel genoeg. Gelieve, opnieuw starten.";
                        case 18:
                            return "Serwer:\r\n\r\nTo urz\u0105dzenie nie jest wystarczaj\u0105co szybkie. Prosz\u0119, zrestartuj go.";
                        case 19:
                            return "Servidor:\r\n\r\nEste dispositivo n\u00e3o \u00e9 r\u00e1pido o suficiente. Por favor, reinicie-o.";
                        case 20:
                            return "Server:\r\n\r\nToto zariadenie nie je dostato\u010dne r\u00fdchly. Pros\u00edm, re\u0161tartujte ho.";
                        case 21:
                            return "Servidor:\r\n\r\nEste dispositivo no es lo suficientemente r\u00e1pido. Por favor, rein\u00edcielo.";
                        case 22:
                            return "Server:\r\n\r\nDenna enhet \u00e4r inte snabb nog. V\u00e4nligen, starta om den.";
                        case 23:
                            return "\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\r\n\r\n\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e40\u0e23\u0e47\u0e27\u0e1e\u0e2d \u0e42\u0e1b\u0e23\u0e14\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19\u0e43\u0e2b\u0e21\u0e48";
                        case 24:
                            return "\u0421\u0435\u0440\u0432\u0435\u0440:\r\n\r\n\u042d\u0442\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u0431\u044b\u0441\u0442\u0440\u043e. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435 \u0435\u0433\u043e.";
                        case 25:
                            return "\u670d\u52a1\u5668\r\n\r\n\u8fd9\u4e2a\u8bbe\u5907\u8fd8\u4e0d\u591f\u5feb\u3002 \u8bf7\u91cd\u65b0\u542f\u52a8";
                        case 26:
                            return "\u30b5\u30fc\u30d0\r\n\r\n\u3053\u306e\u30c7\u30d0\u30a4\u30b9\u306f\u5341\u5206\u306b\u9ad8\u901f\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002 \u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044";
                        case 27:
                            return "\uc12c\uae30\ub294 \uc0ac\ub78c\r\n\r\n\uc774 \uc7a5\uce58\ub294 \ucda9\ubd84\ud788 \ube60\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624";
                        default:
                            return "Server:\r\n\r\nThis device is not fast enough. Please, restart it.";
                    }
                // Id 65 has no case for indices 6, 19 and 21 ("DK", "PT", "ES"). Those languages
                // and index 0 get "Epaulets", the same word that index 13 returns from its own
                // case.
                case 65:
                    switch (languageIndex) {
                        case 1:
                            return "\u0415\u043f\u043e\u043b\u0435\u0442\u0438";
                        case 2:
                            return "\u041f\u0430\u0433\u043e\u043d\u044b";
                        case 3:
                            return "\u042d\u043f\u043e\u043b\u0435\u0446";
                        case 4:
                            return "Epauety";
                        case 5:
                            return "Naramenice";
                        case 7:
                            return "P\u00fctid";
                        case 8:
                            return "Epaule";
                        case 9:
                            return "\u00c9paulettes";
                        case 10:
                            return "Epauletten";
                        case 11:
                            return "\u0395\u03c0\u03c9\u03bc\u03af\u03b4\u03b5\u03c2";
                        case 12:
                            return "V\u00e1ll";
                        case 13:
                            return "Epaulets";
                        case 14:
                            return "Spalline";
                        case 15:
                            return "Epaules";
                        case 16:
                            return "Epoetai";
                        case 17:
                            return "Epauletten";
                        case 18:
                            return "Pagony";
                        case 20:
                            return "N\u00e1ramenn\u00edkmi";
                        case 22:
                            return "Ep\u00e5letter";
                        case 23:
                            return "\u0e2d\u0e34\u0e19\u0e17\u0e23\u0e18\u0e19\u0e39";
                        case 24:
                            return "\u041f\u043e\u0433\u043e\u043d\u044b";
                        case 25:
                            return "\u62a4\u80a9";
                        case 26:
                            return "\u30a8\u30dd\u30ec\u30c3\u30c8";
                        case 27:
                            return "\uacac\uc7a5";
                        default:
                            return "Epaulets";
                    }
                // Id 66 covers every index from 1 to 27. Only index 0 and out-of-range values get
                // the English sentence.
                case 66:
                    switch (languageIndex) {
                        case 1:
                            return "\u0417\u0440\u043e\u0431\u0438 \u0441\u0432\u043e\u0433\u043e \u0441\u0443\u043f\u0440\u043e\u0442\u0438\u0432\u043d\u0438\u043a\u0430 \u0434\u0443\u0440\u0430\u043a\u043e\u043c \u0437 \u043f\u043e\u0433\u043e\u043d\u0430\u043c\u0438.";
                        case 2:
                            return "\u0417\u0440\u0430\u0431\u0456\u0446\u0435 \u0430\u043f\u0430\u043d\u0435\u043d\u0442\u0443 \u0414\u0443\u0440\u0430\u043d\u044c \u0437 \u043f\u0430\u0433\u043e\u043d\u0430\u043c\u0456.";
                        case 3:
                            return "\u049a\u0443\u043c\u0430 \u0421\u0456\u0437\u0434\u0456\u04a3 \u049b\u0430\u0440\u0441\u044b\u043b\u0430\u0441\u044b Durak \u0436\u0435\u0442\u043a\u0456\u0437\u0456\u04a3\u0456\u0437.";
                        case 4:
                            return "Ud\u011blej sv\u00e9ho soupe\u0159e Duraku s n\u00e1ramky.";
                        case 5:
                            return "U\u010dinite va\u0161 protivnik Durak s Epaulets.";
                        case 6:
                            return "G\u00f8r din modstander en Durak med Epaulets.";
                        case 7:
                            return "Tee oma vastane Euratedega Durak.";
                        case 8:
                            return "Tee vastustajallesi Durak Epauletsilla.";
                        case 9:
                            return "Faites de votre adversaire un Durak avec \u00e9paulettes.";
                        case 10:
                            return "Mache deinen Gegner zu einem Durak mit Schulterklappen.";
                        case 11:
                            return "\u039a\u03ac\u03bd\u03b5 \u03c4\u03bf\u03bd \u03b1\u03bd\u03c4\u03af\u03c0\u03b1\u03bb\u03cc \u03c3\u03bf\u03c5 \u03ad\u03bd\u03b1 Durak \u03bc\u03b5 \u0395\u03c0\u03ac\u03bd\u03c9.";
                        case 12:
                            return "K\u00e9sz\u00edtsd el ellenfeled Durak-t Epaulets-el.";
                        case 13:
                            return "Ger\u00f0u andst\u00e6\u00f0ing \u00feinn a\u00f0 Durak with Epaulets.";
                        case 14:
                            return "Rendi il tuo avversario un Durak con Epaulets.";
                        case 15:
                            return "Padariet pretinieku Duraku ar Epastiem.";
                        case 16:
                            return "Padarykite savo prie\u0161inink\u0105 Durak su Epaulets.";
                        case 17:
                            return "Maak van je tegenstander een Durak met epauletten.";
                        case 18:
                            return "Spraw, by przeciwnik by\u0142 Durakiem z pagonami.";
                        case 19:
                            return "Fa\u00e7a seu oponente um Durak com Epaulets.";
                        case 20:
                            return "Urob si svojho s\u00fapera Durak s n\u00e1ramkami.";
                        case 21:
                            return "Convierte a tu oponente en Durak con Epaulets.";
                        case 22:
                            return "G\u00f6r din motst\u00e5ndare en Durak med Epaulets.";
                        case 23:
                            return "\u0e17\u0e33\u0e43\u0e2b\u0e49\u0e1d\u0e48\u0e32\u0e22\u0e15\u0e23\u0e07\u0e02\u0e49\u0e32\u0e21 Durak \u0e01\u0e31\u0e1a Epaulets";
                        case 24:
                            return "\u0421\u0434\u0435\u043b\u0430\u0439 \u0441\u043e\u043f\u0435\u0440\u043d\u0438\u043a\u0430 \u0414\u0443\u0440\u0430\u043a\u043e\u043c \u0441 \u043f\u043e\u0433\u043e\u043d\u0430\u043c\u0438.";
                        case 25:
                            return "\u7528\u80a9\u7ae0\u8ba9\u4f60\u7684\u5bf9\u624b\u53d8\u6210\u675c\u62c9\u514b";
                        case 26:
                            return "\u3042\u306a\u305f\u306e\u76f8\u624b\u3092Epaulets\u3067Durak\u306b\u3059\u308b";
                        case 27:
                            return "\uc0c1\ub300\ubc29\uc744 Epaulets\ub85c Durak\ub85c \ub9cc\ub4ed\ub2c8\ub2e4";
                        default:
                            return "Make your opponent a Durak with Epaulets.";
                    }
                // Id 70 has no case for indices 9 and 13 ("FR", "IS"), which get "Photo". Twelve
                // indices share the single return "Foto", and 1, 3 and 24 share another. This id
                // is also spliced into id 50, so a missing case here shows up inside that message
                // too.
                case 70:
                    switch (languageIndex) {
                        case 1:
                        case 3:
                        case 24:
                            return "\u0424\u043e\u0442\u043e";
                        case 2:
                            return "\u0424\u043e\u0442\u0430";
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 10:
                        case 14:
                        case 15:
                        case 17:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                            return "Foto";
                        case 8:
                            return "Valokuva";
                        case 11:
                            return "\u03a6\u03c9\u03c4\u03bf\u03b3\u03c1\u03b1\u03c6\u03af\u03b1";
                        case 12:
                            return "F\u00e9nyk\u00e9p";
                        case 16:
                            return "Nuotrauka";
                        case 18:
                            return "Zdj\u0119cie";
                        case 23:
                            return "\u0e20\u0e32\u0e1e\u0e16\u0e48\u0e32\u0e22";
                        case 25:
                            return "\u7167\u7247";
                        case 26:
                            return "\u5199\u771f";
                        case 27:
                            return "\uc0ac\uc9c4";
                        default:
                            return "Photo";
                    }
                // Unknown ids end here: 0, 59, 67 to 69, negatives and anything above 70. Nothing
                // is thrown for them; the call is logged and a visible placeholder string is
                // returned.
                default:
                    // Locale.US keeps the digits ASCII whatever the device locale. For example,
                    // languageIndex = 3 and id = 59 log "la_3_ind_59" under tag "La_G".
                    GameHelper.logDebug("La_G", String.format(Locale.US, "la_%d_ind_%d", languageIndex, id));
                    return "Error";
            }
        } catch (Throwable e) {
            // Uses a different tag from the unknown-id log, so the log can separate a failure
            // while building text from a request for an id that has no arm. getMessage() may
            // return null, and that null is what gets passed on.
            GameHelper.logDebug("L_G", e.getMessage());
            // This is the same literal the unknown-id path returns. A caller cannot tell the two
            // cases apart from the result, only from the log tag.
            return "Error";
        }
    }
}
