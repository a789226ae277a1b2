/*
 * Transliterates Uzbek text between Cyrillic and Latin script through one lazily created instance.
 * The constructor fills two lookup tables once: a static char-to-string table for Cyrillic to
 * Latin, and an instance string-to-string table for Latin to Cyrillic. convertCyrlToLatin walks
 * the text one character at a time. It applies rules that read the neighbouring characters and
 * isVowel, then falls back to the table. convertLatinToCyrillic does a plain per-character table
 * lookup. Callers get the object through getInstance, because only the private constructor fills
 * the tables.
 */
package uz.hilol.multfilm;

import java.util.HashMap;

public class Transliterator {

    /**
     * The one shared instance, created on the first getInstance call.
     */
    private static Transliterator instance;
    /**
     * Maps a Cyrillic letter to its Latin spelling, keyed by a single char. It is static but
     * filled by the constructor, so it stays empty until getInstance has run once.
     */
    static HashMap<Character, String> map = new HashMap<>();

    /**
     * Latin to Cyrillic entries; convertLatinToCyrillic looks up single characters, so only the
     * one-letter keys are reached.
     */
    HashMap<String, String> latinToCyril = new HashMap<>();

    /**
     * Fills both tables; it runs once because getInstance calls it only while instance is null.
     */
    private Transliterator() {
        crylToLatin();
        latinToCyrillic();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build two
     * instances.
     */
    public static synchronized Transliterator getInstance() {
        if (instance == null)
            instance = new Transliterator();
        return instance;
    }

    /**
     * Lowercase letters come first, then uppercase. Several Cyrillic letters map to two Latin
     * letters, e.g. 'ш' to "sh" and 'я' to "ya".
     */
    private static void crylToLatin() {
        map.put('а', "a");
        map.put('б', "b");
        map.put('в', "v");
        map.put('г', "g");
        map.put('д', "d");
        map.put('е', "ye");
        map.put('ё', "yo");
        map.put('ж', "j");
        map.put('з', "z");
        map.put('и', "i");
        map.put('й', "y");
        map.put('к', "k");
        map.put('л', "l");
        map.put('м', "m");
        map.put('н', "n");
        map.put('о', "o");
        map.put('п', "p");
        map.put('р', "r");
        map.put('с', "s");
        map.put('т', "t");
        map.put('у', "u");
        map.put('ф', "f");
        map.put('х', "x");
        map.put('ц', "ts");
        map.put('ч', "ch");
        map.put('ш', "sh");
        // 'щ' shares the spelling "sh" with 'ш', so the two cannot be told apart after conversion.
        map.put('щ', "sh");
        map.put('ъ', "ʼ");
        // The soft sign maps to the empty string, so it is dropped: "альбом" gives "albom".
        map.put('ь', "");
        map.put('ы', "i");
        map.put('э', "e");
        map.put('ю', "yu");
        map.put('я', "ya");
        // The Uzbek-specific letters use the modifier-letter apostrophe "ʻ", e.g. 'ў' gives "oʻ".
        map.put('ў', "oʻ");
        map.put('қ', "q");
        map.put('ғ', "gʻ");
        map.put('ҳ', "h");
        //----------------------- kieril - katta harf
        map.put('А', "A");
        map.put('Б', "B");
        map.put('В', "V");
        map.put('Г', "G");
        map.put('Д', "D");
        map.put('Е', "Ye");
        map.put('Ё', "Yo");
        map.put('Ж', "J");
        map.put('З', "Z");
        map.put('И', "I");
        map.put('Й', "Y");
        map.put('К', "K");
        map.put('Л', "L");
        map.put('М', "M");
        map.put('Н', "N");
        map.put('О', "O");
        map.put('П', "P");
        map.put('Р', "R");
        map.put('С', "S");
        map.put('Т', "T");
        map.put('У', "U");
        map.put('Ф', "F");
        map.put('Х', "X");
        map.put('Ц', "Ts");
        map.put('Ч', "Ch");
        map.put('Ш', "Sh");
        map.put('Щ', "Sh");
        map.put('Ъ', "ʼ");
        map.put('Ь', "");
        map.put('Ы', "I");
        map.put('Э', "E");
        map.put('Ю', "Yu");
        map.put('Я', "Ya");
        map.put('Ў', "Oʻ");
        map.put('Қ', "Q");
        map.put('Ғ', "Gʻ");
        map.put('Ҳ', "H");
    }

    private void latinToCyrillic() {
        // ------------------------------- кичик
        latinToCyril.put("a", "а");
        latinToCyril.put("b", "б");
        latinToCyril.put("v", "в");
        latinToCyril.put("g", "г");
        latinToCyril.put("d", "д");
        latinToCyril.put("e", "е");
        latinToCyril.put("yo", "ё");
        latinToCyril.put("j", "ж");
        latinToCyril.put("z", "з");
        latinToCyril.put("i", "и");
        latinToCyril.put("k", "к");
        latinToCyril.put("l", "л");
        latinToCyril.put("m", "м");
        latinToCyril.put("n", "н");
        latinToCyril.put("o", "о");
        latinToCyril.put("p", "п");
        latinToCyril.put("r", "р");
        latinToCyril.put("s", "с");
        latinToCyril.put("t", "т");
        latinToCyril.put("u", "у");
        latinToCyril.put("f", "ф");
        latinToCyril.put("h", "ҳ");
        latinToCyril.put("x", "х");
        latinToCyril.put("ch", "ч");
        latinToCyril.put("sh", "ш");
        latinToCyril.put("yu", "ю");
        latinToCyril.put("ya", "я");
        latinToCyril.put("q", "қ");
        // ------------------------------- катта
        latinToCyril.put("YU", "Ю");
        latinToCyril.put("YA", "Я");
        latinToCyril.put("CH", "Ч");
        latinToCyril.put("SH", "Ш");
        latinToCyril.put("A", "A");
        latinToCyril.put("B", "Б");
        latinToCyril.put("V", "В");
        latinToCyril.put("G", "Г");
        latinToCyril.put("D", "Д");
        latinToCyril.put("E", "E");
        latinToCyril.put("Z", "З");
        latinToCyril.put("I", "И");
        latinToCyril.put("Y", "Й");
        latinToCyril.put("K", "К");
        latinToCyril.put("L", "Л");
        latinToCyril.put("M", "M");
        latinToCyril.put("N", "Н");
        latinToCyril.put("O", "O");
        latinToCyril.put("P", "П");
        latinToCyril.put("R", "Р");
        latinToCyril.put("S", "С");
        latinToCyril.put("T", "T");
        latinToCyril.put("U", "У");
        latinToCyril.put("G'", "Ғ");
        latinToCyril.put("H", "Ҳ");


    }

    /**
     * Builds the result by looking up each character as a one-character string and copying any
     * character with no entry unchanged. For example "kitob" gives "китоб". A null text throws
     * from text.length(), which sits outside the try.
     */
    public String convertLatinToCyrillic(String text) {
        int length = text.length();
        String st = "";
        for (int i = 0; i < length; i++) {
            try {


                if (latinToCyril.containsKey(text.substring(i, i + 1))) {

                    st += latinToCyril.get(text.substring(i, i + 1));
                } else
                    st += text.substring(i, i + 1);

            } catch (Exception e) {
            }

        }

        return st;
    }

    /**
     * Converts Cyrillic to Latin one character at a time. Each spelling is chosen from the
     * character itself and from the characters before and after it; anything no rule or table
     * entry handles is copied unchanged.
     */
    public String convertCyrlToLatin(String text) {
        String st = "";
        try {
            // This is inside the try, so a null text is caught and an empty string is returned.
            int length = text.length();
            for (int i = 0; i < length; i++) {
                // The first character has its own branch because the rules for е and ц read the
                // previous character; the i > 0 check keeps charAt(i - 1) in range.
                if (i > 0) {
                    // 'е' after a consonant becomes "e", otherwise "ye". For example, "ел" and
                    // "поезд" give "yel" and "poyezd", but "кел" gives "kel".
                    if (text.charAt(i) == 'е' && Character.isLetter(text.charAt(i - 1)) && !isVowel(text.charAt(i - 1))) {
                        st += "e";
                    } else if (text.charAt(i) == 'Е' && Character.isLetter(text.charAt(i - 1)) && !isVowel(text.charAt(i - 1))) {
                        st += "E";
                    } else if (text.charAt(i) == 'ц' && !(Character.isLetter(text.charAt(i - 1)) && isVowel(text.charAt(i - 1)))) {
                        // 'ц' gives "s" unless the previous character is a vowel letter; after a
                        // vowel it falls through to the table's "ts". For example "лицей" gives
                        // "litsey": ц follows и and gives "ts", and е follows ц and gives "e".
                        st += "s";
                    } else if (text.charAt(i) == 'Ц' && !(Character.isLetter(text.charAt(i - 1)) && isVowel(text.charAt(i - 1)))) {
                        st += "S";
                    } else if (text.charAt(i) == 'с' && i < length - 1 && (text.charAt(i + 1) == 'ҳ' || text.charAt(i + 1) == 'Ҳ'))
                        st += "sʼ";
                    // с ҳ
                    else if (text.charAt(i) == 'С' && i < length - 1 && (text.charAt(i + 1) == 'ҳ' || text.charAt(i + 1) == 'Ҳ')) st += "Sʼ";
                    else if (text.charAt(i) == 'Ш' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ш' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))

                        st += "SH";
                    else if (text.charAt(i) == 'Я' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Я' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YA";
                    else if (text.charAt(i) == 'Ч' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ч' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "CH";
                    else if (text.charAt(i) == 'Ю' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ю' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YU";
                    else if (text.charAt(i) == 'Ё' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ё' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YO";
                    else {
                        // Reached when no rule matched. The earlier rules turn с before ҳ into
                        // "sʼ", so "исҳоқ" gives "isʼhoq" and the pair does not read as the "sh"
                        // of ш. They also give all-capital "SH", "YA", "CH", "YU" or "YO" when a
                        // neighbour is uppercase: "ШАХАР" gives "SHAXAR", while "Шахар" gives
                        // "Shaxar". In those conditions && binds tighter than ||, so each reads as
                        // (letter and next uppercase) or (letter and previous uppercase).
                        if (map.containsKey(text.charAt(i))) {

                            st += map.get(text.charAt(i));
                        } else
                            st += text.charAt(i);
                    }


                } else {
                    // At the start of the text 'ц' always gives "s". 'е' has no rule here, so it
                    // takes the table's "ye": "енг" gives "yeng". Here i is 0, so the "i != 0"
                    // halves of the capital rules are false and only the next character decides.
                    if (text.charAt(i) == 'ц') {
                        st += "s";
                    } else if (text.charAt(i) == 'Ц') {
                        st += "S";

                    }
                    else if (text.charAt(i) == 'с' && i < length - 1 && (text.charAt(i + 1) == 'ҳ' || text.charAt(i + 1) == 'Ҳ'))
                        st += "sʼ";

                    else if (text.charAt(i) == 'С' && i < length - 1 && (text.charAt(i + 1) == 'ҳ' || text.charAt(i + 1) == 'Ҳ'))
                        st += "Sʼ";

                    else if (text.charAt(i) == 'Ш' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ш' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "SH";

                    else if (text.charAt(i) == 'Я' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Я' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YA";

                    else if (text.charAt(i) == 'Ч' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ч' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "CH";

                    else if (text.charAt(i) == 'Ю' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ю' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YU";

                    else if (text.charAt(i) == 'Ё' && i < length - 1 && Character.isUpperCase(text.charAt(i + 1)) || text.charAt(i) == 'Ё' && i != 0 && Character.isUpperCase(text.charAt(i - 1)))
                        st += "YO";

                    else {
                        // The same table fallback as in the i > 0 branch.
                        if (map.containsKey(text.charAt(i))) {

                            st += map.get(text.charAt(i));
                        } else
                            st += text.charAt(i);
                    }
                }

            }
        } catch (Exception e) {


        }

        // If an exception is thrown partway, the text converted up to that point is returned.
        return st;
    }

    /**
     * True only for а, е, ё, и, я, ю and о in either case. Other letters such as у, э and ў count
     * as non-vowels, so an 'е' after them gives "e" and a 'ц' after them gives "s".
     */
    public boolean isVowel(char ch) {
        return ch == 'а' || ch == 'А' || ch == 'е' || ch == 'Е' ||
                ch == 'ё' || ch == 'Ё' || ch == 'и' || ch == 'И' ||
                ch == 'я' || ch == 'Я' || ch == 'ю' || ch == 'Ю' ||
                ch == 'о' || ch == 'О';


    }

}
