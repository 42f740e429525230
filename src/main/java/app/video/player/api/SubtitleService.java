package app.video.player.api;

import app.settings.SubtitleRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Subtitle search: the whole search URL is passed in, so the base URL is not used.
 */
public interface SubtitleService {
    @GET
    Call<List<SubtitleRecord>> getSubtitles(@Url String url);
}
