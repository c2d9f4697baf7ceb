/*
 * Plays one on-demand video with pre-roll and post-roll ads in an activity whose layout hosts
 * VideoFragment. The activity reads the Video parcel that from() put in the intent and hands it to
 * the fragment. The fragment builds two DFP ad request URLs from the video's advertising targets
 * and passes them, with the content URL, to a VideoPlayerController. It also draws its own
 * overlay: a tap shows the play/pause button and a seek bar with elapsed and total time, which
 * fade out on delayed runnables, while a self-reposting runnable keeps the seek bar and time in
 * step during playback. The player and ad container sit in static fields, and setVideo needs
 * onCreateView to have run first, since it uses the controller built there.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.comscore.Analytics;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.helper.VideoPlayerController;
import com.ixvaza.veinte_minutos.core.view.PlayPauseButton;
import com.ixvaza.veinte_minutos.core.view.VideoPlayer;
import com.ixvaza.veinte_minutos.helper.URLEncoderHelper;

import java.util.List;
import java.util.Map;

public class VideoPlayerActivity extends AppCompatActivity {

    private static final String TAG = "VideoPlayerActivity";

    /**
     * Key under which from() stores the Video parcel and onCreate reads it back.
     */
    public static final String VIDEO_EXTRA = "videoContent";

    /**
     * Static, so every fragment instance shares the player assigned by the latest onCreateView;
     * the refresh runnable and the listeners read it from here.
     */
    private static VideoPlayer mVideoPlayer;
    private static ViewGroup mAdUIContainer;

    /**
     * The video must be non-null, since its on-demand URL is read here, and it travels as a
     * Parcelable that onCreate reads with getParcelableExtra.
     */
    public static Intent from(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VIDEO_EXTRA, video);
        String message = "Building video player activity for video url: " + video.getOnDemandVideo();
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        ButterKnife.bind(this);

        // A launch without this extra gives null here, and the next line would then throw.
        final Video video = getIntent().getParcelableExtra(VIDEO_EXTRA);
        String message = "Loaded video with title: " + video.getTitle();
        // setVideo uses the controller built in the fragment's onCreateView, so this relies on the
        // fragment's view having been created by the layout inflated above.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.video_player_fragment);
        if (fragment != null) {
            ((VideoFragment) fragment).setVideo(video);
        }
    }

    /**
     * Owns the overlay controls and the ad-aware controller. isShowingPlay tracks whether the
     * tap-revealed controls are up, and isPlaying gates the periodic seek-bar refresh.
     */
    public static class VideoFragment extends Fragment {
        private boolean isShowingPlay = false;
        /**
         * Starts true so that the refresh loop posted in onCreateView keeps running until the user
         * pauses.
         */
        private boolean isPlaying = true;
        protected VideoPlayerController mVideoPlayerController;
        private LinearLayout videoOverlay;
        private RelativeLayout playPauseLayout;
        private SeekBar videoSeekBar;
        private PlayPauseButton playPauseButton;
        private TextView timeText;
        private Handler handlerShort;
        /**
         * Hold the pending fade-outs so that a later tap can remove them before posting new ones.
         */
        private Handler handlerLong;
        private Runnable rPlayButton;
        private Runnable rSeekBar;

        /**
         * Builds a DFP VAST 2 ad request for the pre-roll ad unit when preRoll is true, or the
         * post-roll unit otherwise. When the video has no DFP data it returns an empty string, and
         * the controller receives that as the ad URL.
         */
        private String getAdUrl(Video video, boolean preRoll) {
            String adUrl = "";
            DFPAdvertising dfpAdvertising = video.getDFPAdvertising();

            if (dfpAdvertising == null) {
                return adUrl;
            }

            String adUnit = (preRoll) ? dfpAdvertising.getPreRollAdUnit() : dfpAdvertising.getPostRollAdUnit();
            String message = "TARGETS SIZE: " + dfpAdvertising.getTargets().size();
            // Targets come out as key=v1,v2&key2=v3 and are then URL-encoded as a whole for
            // cust_params, so their own & and = stay inside that one outer parameter.
            String targets = getKeyValueTargets(dfpAdvertising, "");
            String message2 = "Targets: " + targets;
            String encondedTargets = URLEncoderHelper.encode(targets);
            String encodedPermalink = URLEncoderHelper.encode(video.getPermalink());
            // The publication timestamp serves as the correlator, so every request for the same
            // video carries the same value.
            Long ord = video.getPublicationTimestamp();
            // Fixed 544x330 size and VAST 2 XML output; the permalink is sent both as url and as
            // description.
            String extension = "sz=544x330&" +
                                "iu=" + URLEncoderHelper.encode(adUnit) + "&" +
                                "cust_params=" + encondedTargets + "&" +
                                "impl=s&" +
                                "gdfp_req=1&" +
                                "env=vp&" +
                                "output=xml_vast2&" +
                                "unviewed_position_start=1&" +
                                "url=" + encodedPermalink + "&" +
                                "description=" + encodedPermalink + "&" +
                                "correlator=" + ord;

            return "https://pubads.g.doubleclick.net/gampad/ads?" + extension;
        }

        /**
         * Joins the list as key=a,b,c with no trailing comma; an empty list gives just "key=".
         * Values are not encoded here.
         */
        private String getFormattedString(String key, List<String> value){
            String formattedString = key + "=";
            for(int i = 0; i < value.size(); i++){
                formattedString += value.get(i);

                if(i != value.size() - 1){
                    formattedString += ",";
                }
            }
            return formattedString;
        }

        /**
         * Appends each entry to the given prefix, with & between entries but none after the last.
         * For example {pos:[pre], tag:[a,b]} gives pos=pre&tag=a,b, in the map's key iteration
         * order. The counter is compared with the key count to spot the last entry.
         */
        private String getKeyValueTargets(DFPAdvertising dfpAdvertising, String targets){
            Map<String, List<String>> targetsMap = dfpAdvertising.getTargetMap();

            int counter = 0;
            for(String key : targetsMap.keySet()){
                String message = "Adding DFP target key: [" + key + "] value size: [" + targetsMap.get(key).size() +"]";
                targets += getFormattedString(key, targetsMap.get(key));
                if(counter != targetsMap.keySet().size() - 1) {
                    targets += '&';
                }
                counter++;
            }
            return targets;
        }

        /**
         * Refresh loop: it hides the controls whenever an ad is playing. While isPlaying holds, it
         * updates progress and time and reposts itself every 500 ms. Once isPlaying is false the
         * chain stops, and the play branch of the play/pause listener starts it again.
         */
        private Runnable onEverySecond = new Runnable() {

            @Override public void run() {
                if (mVideoPlayerController.isPlayingAd()){
                    hidePlayButton();
                    hideSeekBar();
                }
                if (isPlaying) {
                    if (videoSeekBar != null) {
                        // Progress is in milliseconds, matching the max that showSeekBar takes
                        // from getDuration.
                        videoSeekBar.setProgress(mVideoPlayer.getCurrentPosition());
                        timeText.setText(getUpdatedTime());
                    }
                    if (isPlaying) {
                        videoSeekBar.postDelayed(onEverySecond, 500);
                    }
                }
            }
        };

        /**
         * Formats position / duration as mm:ss, or as hh:mm:ss for both once the duration reaches
         * an hour. For example, 75000 of 200000 ms gives 01:15 / 03:20, and 75000 of 3725000 ms
         * gives 00:01:15 / 01:02:05. Hours wrap at 24.
         */
        private String getUpdatedTime() {
            int duration = mVideoPlayer.getDuration();
            int currentPosition = mVideoPlayer.getCurrentPosition();

            int durationSeconds = (duration / 1000) % 60;
            int durationMinutes = (duration / (60 * 1000)) % 60;
            int durationHours = (duration / (60 * 60 * 1000)) % 24;

            int currentSeconds = (currentPosition / 1000) % 60;
            int currentMinutes = (currentPosition / (60 * 1000)) % 60;
            int currentHours = (currentPosition / (60 * 60 * 1000)) % 24;

            // The format is chosen from the duration's hours alone, so both times share the same
            // number of fields.
            if (durationHours == 0){
                return String.format("%02d:%02d / %02d:%02d",
                        currentMinutes, currentSeconds,
                        durationMinutes, durationSeconds);
            }else{
                return String.format("%02d:%02d:%02d / %02d:%02d:%02d",
                        currentHours, currentMinutes, currentSeconds,
                        durationHours, durationMinutes, durationSeconds);
            }
        }

        /**
         * Runs on every refresh tick while an ad plays, and at the end of the play-button fade.
         */
        private void hidePlayButton() {
            if (playPauseLayout.getVisibility() == View.VISIBLE) {
                playPauseLayout.setVisibility(View.GONE);
            }
        }

        private void hideSeekBar() {
            if (videoSeekBar.getVisibility() == View.VISIBLE)
                videoSeekBar.setVisibility(View.GONE);
            if (timeText.getVisibility() == View.VISIBLE)
                timeText.setVisibility(View.GONE);
        }

        /**
         * Creates the two delayed fade-out runnables and the listeners that hide the views when a
         * fade ends. It runs before initializeListeners in onCreateView, so the runnables exist
         * before the overlay tap posts them.
         */
        private void initializeAnimations() {
            final Animation playFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            final Animation seekBarFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

            rPlayButton = new Runnable() {
                @Override
                public void run() {
                    // Fades the button only while it is flagged as showing.
                    if (isShowingPlay) {
                        AnimationSet set = new AnimationSet(false);
                        set.addAnimation(playFadeOut);
                        playPauseLayout.startAnimation(set);
                    }
                }
            };

            rSeekBar = new Runnable() {
                @Override
                public void run() {
                    // One AnimationSet runs on both the seek bar and the time text, and
                    // seekBarFadeOut's listener hides both when it ends.
                    AnimationSet set = new AnimationSet(false);
                    set.addAnimation(seekBarFadeOut);
                    videoSeekBar.startAnimation(set);
                    timeText.startAnimation(set);
                }
            };

            playFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //Nothing to do there
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the flag only after the fade is what lets the next overlay tap show
                    // the controls again.
                    isShowingPlay = false;
                    hidePlayButton();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //Nothing to do there
                }
            });

            seekBarFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //Nothing to do there
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A fade changes only how the views are drawn, so their visibility is set to
                    // GONE here.
                    hideSeekBar();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //Nothing to do there
                }
            });
        }

        /**
         * Wires the play/pause, overlay-tap and seek handlers; it depends on the views and
         * runnables set before it in onCreateView.
         */
        private void initializeListeners() {
            playPauseButton.setOnControlStatusChangeListener(new PlayPauseButton.OnControlStatusChangeListener() {
                @Override public void onStatusChange(View v, boolean status) {
                    // A true status means play: the refresh loop, which the pause branch ended by
                    // clearing isPlaying, is restarted after 1 s.
                    if (status) {
                        mVideoPlayer.play();
                        videoSeekBar.postDelayed(onEverySecond, 1000);
                        isPlaying = true;
                        stopComscore();
                    }else {
                        mVideoPlayer.pause();
                        isPlaying = false;
                        startComscore();
                    }
                }
            });

            videoOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVideoPlayer != null) {
                        String message = "Current position/Duration: " + mVideoPlayer.getCurrentPosition()  + "/" + mVideoPlayer.getDuration();
                        // Acts only while the controls are hidden and no ad plays (the controls
                        // stay hidden then, and their fade would never end). Pending fades are
                        // removed before new ones are posted: the play button hides after 3 s and
                        // the seek bar after 5 s.
                        if (isShowingPlay == false && !mVideoPlayerController.isPlayingAd()) {
                            isShowingPlay = true;
                            if (handlerShort != null) {handlerShort.removeCallbacks(rPlayButton);}
                            if (handlerLong != null) {handlerLong.removeCallbacks(rSeekBar);}
                            showPlayButton();
                            showSeekBar();
                            handlerShort = new Handler();
                            handlerLong = new Handler();
                            handlerShort.postDelayed(rPlayButton, 3000);
                            handlerLong.postDelayed(rSeekBar, 5000);
                        }
                    }
                }
            });

            videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; the refresh loop's own setProgress calls arrive with
                    // fromUser false and do nothing here.
                    if (fromUser) {
                        showSeekBar();
                        // A running fade is cancelled so the bar stays visible while dragging, and
                        // a fresh fade is scheduled 2 s later.
                        if (videoSeekBar.getAnimation() != null) {
                            videoSeekBar.getAnimation().cancel();
                        }
                        // progress is in milliseconds, since the bar's max is the duration.
                        mVideoPlayer.seekTo(progress);
                        timeText.setText(getUpdatedTime());
                        handlerLong = new Handler();
                        handlerLong.postDelayed(rSeekBar, 2000);
                    }
                }

                @Override public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        /**
         * Starts in the played state, matching isPlaying's initial true.
         */
        private void initializePlayButton() {
            playPauseButton.setColor(getResources().getColor(R.color.primary));
            playPauseButton.setPlayed(true);
            playPauseButton.startAnimation();
        }

        private void showPlayButton() {
            // Never shown during an ad, so a tap in mid-ad cannot bring the button up.
            if(!mVideoPlayerController.isPlayingAd()) {
                if (playPauseLayout.getVisibility() == View.GONE) {
                    playPauseLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        private void showSeekBar() {
            // Max and progress are refreshed on every show, so a duration that becomes known after
            // an earlier show is picked up.
            videoSeekBar.setMax(mVideoPlayer.getDuration());
            videoSeekBar.setProgress(mVideoPlayer.getCurrentPosition());
            if(!mVideoPlayerController.isPlayingAd()) {
                if (videoSeekBar.getVisibility() == View.GONE) {
                    videoSeekBar.setVisibility(View.VISIBLE);
                }
                if (timeText.getVisibility() == View.GONE)
                    timeText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Wrap Comscore Analytics foreground notifications, called from the lifecycle methods
         * below and from the play/pause listener.
         */
        private void startComscore() {
            Analytics.notifyEnterForeground();
        }

        private void stopComscore() {
            Analytics.notifyExitForeground();
        }

        /**
         * Looks up the views, sets up the button, animations and listeners, then builds the
         * controller from the player and ad container. The refresh loop is posted last, after the
         * controller it queries exists.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_video, container, false);

            videoOverlay = (LinearLayout) view.findViewById(R.id.videoOverlay);
            // Assigned to the static fields, so they point at this fragment's views.
            mVideoPlayer = (VideoPlayer) view.findViewById(R.id.videoPlayer);
            mAdUIContainer = (ViewGroup) view.findViewById(R.id.videoPlayerWithAdPlayback);
            playPauseLayout = (RelativeLayout) view.findViewById(R.id.playpause_layout);
            videoSeekBar = (SeekBar) view.findViewById(R.id.video_player_seekbar);
            timeText = (TextView) view.findViewById(R.id.time_text);
            playPauseButton = (PlayPauseButton) view.findViewById(R.id.play_pause_button);

            initializePlayButton();
            initializeAnimations();
            initializeListeners();

            mVideoPlayerController = new VideoPlayerController(getActivity(), mVideoPlayer, mAdUIContainer);

            videoSeekBar.postDelayed(onEverySecond, 500);

            return view;
        }

        @Override
        public void onPause() {
            // Guarded because the controller exists only after onCreateView.
            if (mVideoPlayerController != null) {
                mVideoPlayerController.pause();
                stopComscore();
            }

            super.onPause();
        }

        @Override
        public void onResume() {
            if (mVideoPlayerController != null) {
                mVideoPlayerController.resume();
                startComscore();
            }

            super.onResume();
        }

        /**
         * Sets the content URL, then starts playback with both ad URLs; either one may be empty
         * when the video has no DFP data.
         */
        public void setVideo(Video video) {
            String message = "Video title: " + video.getTitle() + " on Demand url " + video.getOnDemandVideo();
            mVideoPlayerController.setContentVideo(video.getOnDemandVideo());
            String adUrlPre = getAdUrl(video, true);
            String adUrlPost = getAdUrl(video, false);
            String preMessage = "PreRoll: " + adUrlPre;
            String postMessage = "PostRoll: " + adUrlPost;
            mVideoPlayerController.play(adUrlPre, adUrlPost);
        }
    }
}
