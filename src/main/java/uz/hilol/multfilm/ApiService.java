package uz.hilol.multfilm;

import uz.hilol.multfilm.model.PlayList;

public class ApiService {

    /**
     * Maps a fixed category key to a playlist title and id; matching is exact and case-sensitive,
     * any other key returns null, and a null category throws.
     */
    public PlayList getPlayListIDByCategory(String category) {
        PlayList playList = new PlayList();
        // Each branch fills and returns the same fresh object, so callers never share a playlist
        // between calls.
        if (category.equals("ayol")) {
            playList.setTitle("Qur'onda zikri kelgan ayollar qissasi");
            playList.setId("PLys356tU5j5SOA0BeHOmY4MWCM9YiKu6M");
            return playList;
        } else if (category.equals("inson")) {
            playList.setTitle("Qur'onda kelgan insonlar qissasi");
            playList.setId("PLys356tU5j5QchO_1AxfgGyLyPkJZMQna");
            return playList;
        } else if (category.equals("habib1")) {
            playList.setTitle("Allohning Habibi Muhammad. 1-fasl");
            playList.setId("PLys356tU5j5QG5CAQT7_HJ_B8V3wpgEQb");
            return playList;
        } else if (category.equals("habib2")) {
            playList.setTitle("Allohning Habibi Muhammad. 2-fasl");
            playList.setId("PLys356tU5j5SSwpHO3p-rnFk9Q3x1R1nn");
            return playList;
        } else if (category.equals("habib3")) {
            playList.setTitle("Allohning Habibi Muhammad. 3-fasl");
            playList.setId("PLys356tU5j5SfVim_BxnblS6LlSLq9csQ");
            return playList;
        } else if (category.equals("ajoyibotlar")) {
            playList.setTitle("Qur'onda zikri kelgan ajoyibotlar");
            playList.setId("PLys356tU5j5RgNojOpMdOtFQbPDeIkBRA");
            return playList;
        } else if (category.equals("buxoriy")) {
            playList.setTitle("Imom Buxoriy");
            playList.setId("PLys356tU5j5Tws9ExdY7zWS0KMB4rhxZJ");
            return playList;
        }

        // Unknown keys fall through to here; callers must handle null.
        return null;
    }
}
