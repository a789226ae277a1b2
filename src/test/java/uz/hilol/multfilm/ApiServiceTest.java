/*
 * Checks the fixed lookup in getPlayListIDByCategory: the key buxoriy gives its title and id,
 * while a key differing only in case, or an empty key, gives null.
 */
package uz.hilol.multfilm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import uz.hilol.multfilm.model.PlayList;

public class ApiServiceTest {

    private final ApiService apiService = new ApiService();

    @Test
    public void knownKeyGivesItsPlayListInAFreshObject() {
        PlayList playList = apiService.getPlayListIDByCategory("buxoriy");
        assertEquals("Imom Buxoriy", playList.getTitle());
        assertEquals("PLys356tU5j5Tws9ExdY7zWS0KMB4rhxZJ", playList.getId());
        // A second call returns a different object, so a caller changing one PlayList cannot
        // affect later lookups.
        assertNotSame(playList, apiService.getPlayListIDByCategory("buxoriy"));
    }

    @Test
    public void otherKeysGiveNull() {
        assertNull(apiService.getPlayListIDByCategory("Buxoriy"));
        assertNull(apiService.getPlayListIDByCategory(""));
    }
}
