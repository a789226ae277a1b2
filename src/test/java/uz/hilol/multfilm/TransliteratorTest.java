/*
 * Checks both directions of the shared Transliterator instance: Cyrillic to Latin, including
 * context rules and capitals, and Latin to Cyrillic for plain text with punctuation.
 */
package uz.hilol.multfilm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransliteratorTest {

    private final Transliterator transliterator = Transliterator.getInstance();

    @Test
    public void cyrillicToLatinPerCharacter() {
        assertEquals("Choʻpon va boʻri 2", transliterator.convertCyrlToLatin("Чўпон ва бўри 2"));
    }

    @Test
    public void cyrillicToLatinContextRules() {
        // 'е' at the start or after a non-letter, and after a letter
        assertEquals("yel kel KEL", transliterator.convertCyrlToLatin("ел кел КЕЛ"));
        // 'ц' after a vowel, and elsewhere
        assertEquals("atsa sirk SIRK", transliterator.convertCyrlToLatin("аца цирк ЦИРК"));
        // The сҳ pair becomes s, a separator sign, then h, so it is not read as the digraph sh.
        assertEquals("sʼhob asʼhob", transliterator.convertCyrlToLatin("сҳоб асҳоб"));
        // A word in all capitals gets all-capital digraphs such as SH, CH, YA, YO and YU, while a
        // word with only its first letter capital gets Sh.
        assertEquals("SHAHAR Shahar CHOY YANGI YOLQIN YUZ", transliterator.convertCyrlToLatin("ШАҲАР Шаҳар ЧОЙ ЯНГИ ЁЛҚИН ЮЗ"));
        // ь is dropped, and the е after it gives e rather than ye.
        assertEquals("pesa", transliterator.convertCyrlToLatin("пьеса"));
        // null gives an empty string rather than an exception.
        assertEquals("", transliterator.convertCyrlToLatin(null));
    }

    @Test
    public void latinToCyrillic() {
        assertEquals("салом, болалар!", transliterator.convertLatinToCyrillic("salom, bolalar!"));
    }
}
