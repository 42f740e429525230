/*
 * Robolectric tests for subtitles in the video player. Files are written under the emulated
 * external storage, picked through the activity's SubtiteDialogFragment, and read by CaptionsView,
 * whose static parseStream maps start times in milliseconds to cues. The helpers write a subtitle
 * file, find a dialog entry by its name, and open the dialog from the settings panel. The player's
 * position is then set directly so the caption view can be checked at a chosen time.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Subtitles from a file: the folder dialog, the captions shown at the player's position, SRT and
 * WebVTT parsing and the error path.
 */
public class PlayerSubtitleTest extends PlayerTestBase {
    /**
     * Two SubRip cues: 1000–4000 ms with two text lines, and 62500–63000 ms, from 00:01:02,500.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:04,000\nHello\nworld\n\n2\n00:01:02,500 --> 00:01:03,000\nBye\n";
    /**
     * The WebVTT sample adds a header, a cue setting after the times, a double blank line and an
     * hour-form time: 01:00:02.500 is 3600000 + 2500 = 3602500 ms.
     */
    static final String VTT = "WEBVTT\n\n00:01.000 --> 00:04.000 align:start\nHello\n\n\n01:00:02.500 --> 01:00:03.000\nBye\nnow\n";

    static File write(File folder, String name, String text) throws IOException {
        // The folder is created first so the file can be written into a folder that did not exist
        // yet; the text is written as UTF-8.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(com.ralvolia.dengeplay.R.id.tv_dir_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Fails with the missing name instead of returning null, so a bad lookup does not turn
        // into a NullPointerException at the click.
        throw new AssertionError("no row " + name);
    }

    SubtiteDialogFragment openFileDialog() {
        click(activity.ivSettings);
        click(activity.tvSubtitle);
        // The dialog is opened from the settings panel's subtitle entry and read back from the
        // field the activity stores it in.
        return activity.subtitleDialog;
    }

    @Test
    public void theFileDialogBrowsesFoldersAndThePickedSrtShowsAtThePlayersPosition() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File subs = new File(root, "Subs");
        write(subs, "movie.srt", SRT);
        startPlayer(0, "movie.mp4");
        SubtiteDialogFragment dialog = openFileDialog();
        // The dialog pauses the player and starts at the external storage root; ivReply goes back
        // up one folder.
        assertFalse(VideoPlayActivity.player.playWhenReady);
        assertEquals(root.getPath(), SubtiteDialogFragment.pathLabel.getText().toString());

        click(row(dialog.rvDirectory, "Subs"));
        assertEquals(subs.getPath(), SubtiteDialogFragment.pathLabel.getText().toString());
        click(dialog.ivReply);
        assertEquals(root.getPath(), SubtiteDialogFragment.pathLabel.getText().toString());
        click(row(dialog.rvDirectory, "Subs"));
        // Picking the .srt file resumes playback and loads its cues.
        click(row(dialog.rvDirectory, "movie.srt"));

        assertTrue(VideoPlayActivity.player.playWhenReady);
        // 2000 ms lies inside the first cue (1000–4000) and 4500 lies between the cues, so the
        // view shows the joined lines and then nothing; idleFor gives the view time to pick up
        // each new position.
        VideoPlayActivity.player.position = 2000;
        idleFor(400);
        assertEquals("Hello\nworld", activity.subTitleView.getText().toString());
        VideoPlayActivity.player.position = 4500;
        idleFor(400);
        assertEquals("", activity.subTitleView.getText().toString());
    }

    @Test
    public void srtAndWebVttCuesParseToMillisecondsWithJoinedLines() throws IOException {
        TreeMap<Long, CaptionsView.Cue> srt = CaptionsView.parseStream(
                new ByteArrayInputStream(SRT.getBytes(StandardCharsets.UTF_8)), CaptionsView.SubtitleFormat.SUBRIP);
        assertEquals(2, srt.size());
        assertEquals(4000, srt.get(1000L).endTime);
        // In the parsed cue, multi-line text is joined with <br/>; the view shows it as a line
        // break.
        assertEquals("Hello<br/>world", srt.get(1000L).text);
        assertEquals("Bye", srt.get(62500L).text);

        TreeMap<Long, CaptionsView.Cue> vtt = CaptionsView.parseStream(
                new ByteArrayInputStream(VTT.getBytes(StandardCharsets.UTF_8)), CaptionsView.SubtitleFormat.WEBVTT);
        assertEquals(2, vtt.size());
        assertEquals(4000, vtt.get(1000L).endTime);
        // The cue from 01:00:02.500 to 01:00:03.000 is keyed 3602500 and ends at 3603000; the
        // align:start setting does not change the times.
        assertEquals(3603000, vtt.get(3602500L).endTime);
        assertEquals("Bye<br/>now", vtt.get(3602500L).text);
    }

    @Test
    public void aSubtitleFileThatCannotBeOpenedShowsTheErrorMessage() throws Exception {
        File gone = write(new File(Environment.getExternalStorageDirectory(), "Subs"), "gone.srt", SRT);
        startPlayer(0, "movie.mp4");
        SubtiteDialogFragment dialog = openFileDialog();
        click(row(dialog.rvDirectory, "Subs"));
        // The bar is made visible first so the test can see the error path hide it.
        activity.progressBar.setVisibility(View.VISIBLE);
        // The file is deleted after the dialog has listed it, so the row exists but opening it
        // fails.
        assertTrue(gone.delete());
        click(row(dialog.rvDirectory, "gone.srt"));

        assertEquals("Something went wrong please try again after sometime", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // No cues are loaded when the file cannot be read.
        assertNull(activity.subTitleView.cues);
    }
}
