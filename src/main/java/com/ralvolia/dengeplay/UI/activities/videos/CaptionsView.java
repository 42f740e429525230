/*
 * Shows timed subtitles as text over an ExoPlayer. loadSubtitles records the format, then either
 * parses a local file at once or downloads an http or https URL in the background. Both paths
 * parse SubRip or WebVTT into a TreeMap of cues keyed by start time in milliseconds. While the
 * view is attached, run polls the player's position and shows the matching cue as HTML. Ready and
 * error notices go to the load listener, cast to VideoPlayActivity and run on its UI thread.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;

import app.video.player.ShowErrorRunnable;
import app.video.player.SubtitleCallback;
import app.video.player.SubtitleDownloadTask;
import app.video.player.SubtitleReadyRunnable;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class CaptionsView extends AppCompatTextView implements Runnable {
	/**
	 * This is null before any load and after a failed one, and empty when there are no subtitles.
	 * Cues sharing a start time keep only the last one put.
	 */
	public TreeMap<Long, Cue> cues;
	public SimpleExoPlayer player;
	public CaptionsLoadListener loadListener;
	public SubtitleFormat format;

	public CaptionsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns null on any failure. The error runnable is posted when opening or parsing the file
	 * throws an exception.
	 */
	public TreeMap<Long, Cue> loadFile(String uri) {
		// The outer catch covers opening the file, and the inner ones cover parsing. Both report
		// an Exception to the listener; a non-Exception Throwable during parsing is only printed.
		try {
			InputStream is = new FileInputStream(new File(uri));
			try {
				cues = parseStream(is, format);
				if (loadListener != null) {
					VideoPlayActivity activity = (VideoPlayActivity) loadListener;
					activity.runOnUiThread(new SubtitleReadyRunnable(activity));
				}
				return cues;
			} catch (java.lang.Exception e) {
				if (loadListener != null) {
					VideoPlayActivity activity = (VideoPlayActivity) loadListener;
					activity.runOnUiThread(new ShowErrorRunnable(activity, e));
				}
				e.printStackTrace();
				return null;
			} catch (java.lang.Throwable throwable) {
				throwable.printStackTrace();
				return null;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (java.lang.Throwable throwable) {
			if (loadListener != null) {
				VideoPlayActivity activity = (VideoPlayActivity) loadListener;
				activity.runOnUiThread(new ShowErrorRunnable(activity, throwable));
			}
			throwable.printStackTrace();
			return null;
		}
	}

	public final void fetchRemote(URL url, String forcedCharset) {
		SubtitleCallback callback = new SubtitleCallback() {

			@Override
			public void onSubtitleReady(String content) {
				// Null content leaves an empty cue map, which shows no text, and the listener is
				// not told.
				if (content == null) {
					cues = new TreeMap<Long, Cue>();
					return;
				}

				InputStream in = null;
				try {
					in = new BufferedInputStream(new ByteArrayInputStream(content.getBytes()));
					cues = parseStream(in, format);
					if (loadListener != null) {
						VideoPlayActivity activity = (VideoPlayActivity) loadListener;
						activity.runOnUiThread(new SubtitleReadyRunnable(activity));
					}
				} catch (java.lang.Exception e) {
					if (loadListener != null) {
						VideoPlayActivity activity = (VideoPlayActivity) loadListener;
						activity.runOnUiThread(new ShowErrorRunnable(activity, e));
					}
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}


		};

		AsyncTask<String, String, String> subtitleTask = new SubtitleDownloadTask(callback, forcedCharset);
		Log.d("SubtitleView", "url: " + url.toString());
		subtitleTask.execute(url.toString());
	}

	/**
	 * A null URI clears the cues. http and https go to fetchRemote, which leaves cues unchanged
	 * until the download finishes. Any other URI, including one without a scheme, has its string
	 * form passed to loadFile as a file path.
	 */
	public void loadSubtitles(Uri uri, SubtitleFormat format, String forcedCharset) {
		this.format = format;
		if (uri == null) {
			cues = new TreeMap<>();
		} else if (uri.getScheme() != null &&
				( uri.getScheme().equals("http") || uri.getScheme().equals("https") ) ) {
			try {
				fetchRemote(new URL(uri.toString()), forcedCharset);
			} catch (NullPointerException | MalformedURLException  error)
			{
				if (loadListener != null) {
					VideoPlayActivity activity = (VideoPlayActivity) loadListener;
					activity.runOnUiThread(new ShowErrorRunnable(activity, error));
				}
				error.printStackTrace();
			}
		} else {
			cues = loadFile(uri.toString());
		}
	}

	public void setCaptionsViewLoadListener(CaptionsLoadListener l) {
		loadListener = l;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first poll comes 300 ms after attach; run then reposts itself every 50 ms, even
		// while the player or cues are null, until onDetachedFromWindow removes it.
		this.postDelayed(this, 300);
		this.setShadowLayer(6f, 6f, 6f, Color.BLACK);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The loop walks the cues in start order, stops at the first that starts after the
		// position, and keeps the last started cue that has not yet ended. With cues A 1000–3000
		// and B 2000–2500, B shows at 2200, A at 2600, and nothing at 3000.
		if (player != null && cues != null) {
			String txt = "";

			long position = player.getCurrentPosition();
			for(Map.Entry<Long, Cue> entry : cues.entrySet()) {
				if (position < entry.getKey()) {
					break;
				} else if (position < entry.getValue().endTime) {
					txt = entry.getValue().text;
				}
			}

			this.setText(Html.fromHtml(txt));
		}
		this.postDelayed(this, 50);
	}

	public void setPlayer(SimpleExoPlayer player) {
		this.player = player;
	}

	/**
	 * These are the states of parseSubRip: NEW_TRACK waits for a cue number, PARSED_CUE for a
	 * time-code line, and PARSED_TIME collects text lines until a blank one.
	 */
	public enum ParseState {
		NEW_TRACK, PARSED_CUE, PARSED_TIME
	}

	public enum SubtitleFormat {
		SUBRIP, WEBVTT
	}

	/**
	 * Start and end are in milliseconds; text holds the cue's lines joined by <br/>.
	 */
	public static class Cue {
		public String text;
		public long startTime;
		public long endTime;

		public Cue(long start, long end, String text) {
			startTime = start;
			endTime = end;
			this.text = text;
		}

		public Cue(long start, long end) {
			startTime = start;
			endTime = end;
		}
	}

	/**
	 * Parses HH:MM:SS,mmm into milliseconds, trimming each field so spaces around --> do no harm:
	 * 01:02:03,450 gives 3600000 + 120000 + 3000 + 450 = 3723450. The millisecond field is taken
	 * as written, and a missing comma throws ArrayIndexOutOfBoundsException.
	 */
	public static long parseSrtTime(String time) {
		String[] timeElements = time.split(":");
		String[] secondsElements = timeElements[2].split(",");
		long hours = Long.parseLong(timeElements[0].trim()) * 3600 * 1000;
		long mins = Long.parseLong(timeElements[1].trim()) * 60 * 1000;
		long secs = Long.parseLong(secondsElements[0].trim()) * 1000;
		long msecs = Long.parseLong(secondsElements[1].trim());

		return hours + mins + secs + msecs;
	}

	/**
	 * Three colon-separated fields are read as hours, minutes and seconds; otherwise the fields
	 * are minutes and seconds. For example, 01:02.500 gives 60000 + 2000 + 500 = 62500 ms.
	 */
	public static long parseTimestamp(String time) {
		String[] timeElements = time.split(":");
		long secs;
		long msecs;
		long duration;
		if (timeElements.length == 3) {
			String[] secondsElements = timeElements[2].split("\\.");
			long hours = Long.parseLong(timeElements[0].trim()) * 3600 * 1000;
			long mins = Long.parseLong(timeElements[1].trim()) * 60 * 1000;
			secs = Long.parseLong(secondsElements[0].trim()) * 1000;
			msecs = Long.parseLong(secondsElements[1].trim());

			duration = hours + mins + secs + msecs;
		} else {
			String[] secondsElements = timeElements[1].split("\\.");
			long mins = Long.parseLong(timeElements[0].trim()) * 60 * 1000;
			secs = Long.parseLong(secondsElements[0].trim()) * 1000;
			msecs = Long.parseLong(secondsElements[1].trim());

			duration = mins + secs + msecs;
		}

		return duration;
	}

	/**
	 * Reads UTF-8 lines through the ParseState machine, adding <br/> after each text line. A cue
	 * is stored only when the next cue number or the end of input arrives, with its last five
	 * characters, the final <br/>, cut off. A cue with no text lines is never stored.
	 */
	public static TreeMap<Long,Cue> parseSubRip(InputStream is) throws IOException {
		LineNumberReader reader = new LineNumberReader(new InputStreamReader(is, "UTF-8"));

		TreeMap<Long, Cue> captions = new TreeMap<>();

		String line;
		ParseState state = ParseState.NEW_TRACK;
		long start = 0;
		long end = 0;
		StringBuilder cueTextBuilder = new StringBuilder();
		Cue cue = null;

		while ((line = reader.readLine()) != null) {
			int lnNo = reader.getLineNumber();

			// The first two state checks are not else-if, so a cue number line is also checked
			// for a time-code. The time-code line itself is not taken as cue text.
			if (state == ParseState.NEW_TRACK && !line.isEmpty()) {
				// a cue number is an integer, optionally with a leading minus sign
				boolean isCueNumber = true;
				for (int pos = 0; pos < line.length(); pos++) {
					// At index 0 a minus sign fails only when it is the whole line; every other
					// character must be a decimal digit. So 12 and -3 count, while - and 1a do
					// not.
					if (pos == 0 && line.charAt(pos) == '-' ? line.length() == 1 : Character.digit(line.charAt(pos), 10) < 0) {
						isCueNumber = false;
						break;
					}
				}
				if (isCueNumber) {
					if (cue != null && cueTextBuilder.length() > 0) {
						String s = cueTextBuilder.toString();
						cue.text = s.substring(0, s.length() - 5);
						captions.put(cue.startTime, cue);
						cueTextBuilder.setLength(0);
						cue = null;
					}

					state = ParseState.PARSED_CUE;
				} else if (cueTextBuilder.length() > 0) {
					cueTextBuilder.append(line);
					cueTextBuilder.append("<br/>");
				} else {
					Log.w("SubtitleView", "No cue number found at line: " + lnNo);
				}
			}

			// The state stays PARSED_CUE until a line splits into exactly two parts on -->; lines
			// before that are skipped.
			if (state == ParseState.PARSED_CUE) {
				String[] times = line.split("-->");
				if (times.length == 2) {
					start = parseSrtTime(times[0]);
					end = parseSrtTime(times[1]);
					cue = new Cue(start, end);
					state = ParseState.PARSED_TIME;
				} else {
					Log.w("SubtitleView", "No time-code found at line: " + lnNo);
				}
			} else if (state == ParseState.PARSED_TIME) {
				if (!line.isEmpty()) {
					cueTextBuilder.append(line);
					cueTextBuilder.append("<br/>");
				} else {
					state = ParseState.NEW_TRACK;
				}
			}
		}

		if (cue != null && cueTextBuilder.length() > 0) {
			String s = cueTextBuilder.toString();
			cue.text = s.substring(0, s.length() - 5);
			captions.put(cue.startTime, cue);
		}

		return captions;
	}

	/**
	 * Picks the parser by format: WEBVTT is parsed inline below, while SUBRIP and null both end in
	 * parseSubRip.
	 */
	public static TreeMap<Long, Cue> parseStream(InputStream is, SubtitleFormat format) throws IOException {
		if (format == SubtitleFormat.SUBRIP) {
			return parseSubRip(is);
		} else {
			if (format == SubtitleFormat.WEBVTT) {
				TreeMap<Long, Cue> captions;
				LineNumberReader reader = new LineNumberReader(new InputStreamReader(is, "UTF-8"));

				captions = new TreeMap<>();

				String line = null;

				// skip the header line and the blank line after it
				reader.readLine(); reader.readLine();

				while ((line = reader.readLine()) != null) {
					// Extra blank lines between blocks or at the end are skipped.
					if (line.trim().equals("")) {
						continue;
					}
					String timeLine = line;
					String cueText = "";
					line = reader.readLine();
					while (line != null && !line.trim().equals("")) {
						cueText += line + "<br/>";
						line = reader.readLine();
					}

					// Each block needs at least one text line. With none, cueText is empty, the end
					// index is -5, substring throws, and the whole parse fails.
					cueText = cueText.substring(0, cueText.length() - 5);

					// The timing split needs the exact " --> " with single spaces. Blocks that
					// don't match are dropped. Cue settings after the end time are skipped.
					String[] times = timeLine.split(" --> ");

					if (times.length == 2) {
						long start = parseTimestamp(times[0]);
						long end = parseTimestamp(times[1].trim().split("\\s+")[0]);
						Cue cue = new Cue(start, end, cueText);
						captions.put(cue.startTime, cue);
					}
				}

				return captions;
			}
		}
		return parseSubRip(is);
	}

	/**
	 * Declares no methods; an implementer is cast to VideoPlayActivity before use.
	 */
	public interface CaptionsLoadListener {
	}
}
