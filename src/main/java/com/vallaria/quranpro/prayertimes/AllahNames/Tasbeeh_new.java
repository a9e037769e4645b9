/*
 * Runs a tasbeeh tap counter. Each accepted touch on the touch area raises a per-round count and a
 * running total, optionally plays a tick, drops the base ball and replays the top ball's entry
 * animation. A round is 99 or 33 taps, depending on the stored mode. When a round is full, the
 * next tap adds it to the stored total and the round restarts at 1. onCreate loads sound, mode and
 * total from Prefs ("tasbeehsound", "tasbeehcounter", "totalcounter") before installing the touch
 * listener, onClick toggles and writes these values, and onPause writes the total on screen.
 * Thirteen skin buttons each apply one drawable to all four ball images.
 */
package com.vallaria.quranpro.prayertimes.AllahNames;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.vallaria.quranpro.prayertimes.R;

import app.prayer.Prefs;

import java.io.IOException;
import java.util.Locale;

public class Tasbeeh_new extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView modeButton;
    private ImageView soundButton;
    private ImageView resetButton;
    private TextView totalCountView;
    private ImageView ballTop;
    private ImageView ballBottom;
    private ImageView ballBase;
    private ImageView ballMiddle;
    private TextView targetText;
    private TextView sessionCountView;
    private RelativeLayout touchArea;
    /**
     * There are thirteen skin buttons, ball_one to ball_thirteen. onCreate wires each one to
     * onClick, where its id picks the drawable name.
     */
    private LinearLayout ballOne;
    private LinearLayout ballTwo;
    private LinearLayout ballThree;
    private LinearLayout ballFour;
    private LinearLayout ballFive;
    private LinearLayout ballSix;
    private LinearLayout ballSeven;
    private LinearLayout ballEight;
    private LinearLayout ballNine;
    private LinearLayout ballTen;
    private LinearLayout ballEleven;
    private LinearLayout ballTwelve;
    private LinearLayout ballThirteen;
    /**
     * Starts true and is cleared only when the entry animation started by showBallEntry ends. The
     * second counting block of the touch handler runs only while it is false.
     */
    boolean entryAnimating = true;
    /**
     * Gates the first counting block of the touch handler. The handler clears it on its first use,
     * and this class never sets it back to true.
     */
    boolean tapEnabled = true;
    /**
     * sessionCount is the tap count of the current round. totalCount starts from the stored
     * "totalcounter" in onCreate and rises with every counted tap.
     */
    public int sessionCount = 0;
    public int totalCount = 0;
    /**
     * These are boxed and null until onCreate loads them from Prefs. Code that unboxes them, such
     * as onClick and the touch handler, relies on onCreate having run first.
     */
    private Boolean soundEnabled = null;
    private Boolean longMode = null;
    /**
     * One player is reused for every tick: each playback resets and re-prepares it, and onDestroy
     * releases it.
     */
    private final MediaPlayer tickPlayer = new MediaPlayer();
    /**
     * Holds the elapsedRealtime of the most recent touch event handled, whether or not it was
     * counted.
     */
    private long lastTapTime;

    /**
     * Loads the entry animation anew on each call and plays it on the top ball. Its end callback
     * is what re-opens counting in the second block of the touch handler.
     */
    private void showBallEntry() {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.tasbeeh_ball_entry);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only this callback clears the flag, so an entry animation that never finishes
                // keeps the second counting block closed.
                entryAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The top ball is looked up again on every call, which reassigns the same view that
        // onCreate stored.
        ballTop = (ImageView) findViewById(R.id.ball_top);
        ballTop.startAnimation(a);


    }

    /**
     * Looks up the drawable by resource name at run time and applies it to the bottom, middle, top
     * and base balls.
     */
    private void setBallDrawable(String ballName) {
        // getIdentifier returns 0 when no drawable has this name in the app package.
        int resID = getResources().getIdentifier(ballName, "drawable", getPackageName());
        ballBottom.setImageResource(resID);
        ballMiddle.setImageResource(resID);
        ballTop.setImageResource(resID);
        ballBase.setImageResource(resID);

    }


    @Override
    public void onBackPressed() {
        // The activity is finished after the default back handling runs.
        super.onBackPressed();
        finish();

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.reset_btn:
                // The confirm button zeroes only the total. sessionCount and its view are left as
                // they are.
                new AlertDialog.Builder(this)

                        .setTitle("Reset your toal tasbeeh counts to zero")
                        .setMessage("This cannot be undo?")
                        .setPositiveButton("RESET", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Prefs.init(getApplicationContext());
                                // The total is kept as a string, and onCreate and the round
                                // rollover parse it back with Integer.valueOf.
                                Prefs.putString("totalcounter", "0");
                                totalCountView.setText("0");
                                // The field is zeroed too, so the next onPause, which writes
                                // totalCount, also stores 0.
                                totalCount = 0;


                            }
                        })

                        .setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
                break;

            case R.id.mode_btn:
                int modeResID;
                // longMode is unboxed here, so it must be non-null. onCreate sets it before this
                // listener can fire.
                if (!longMode) {
                    longMode = true;
                    targetText.setText("/99");


                    Prefs.init(getApplicationContext());
                    // The touch handler rereads this key on each counted tap, so a new mode takes
                    // effect on the next tap. The current sessionCount is kept.
                    Prefs.putBoolean("tasbeehcounter", true);

                    modeResID = getResources().getIdentifier("nintynine", "drawable", getPackageName());
                    modeButton.setImageResource(modeResID);
                } else {
                    longMode = false;
                    targetText.setText("/33");


                    Prefs.init(getApplicationContext());
                    Prefs.putBoolean("tasbeehcounter", false);
                    modeResID = getResources().getIdentifier("thirtythree", "drawable", getPackageName());
                    modeButton.setImageResource(modeResID);
                }

                break;
            case R.id.sound_btn:
                int soundResID;
                // Each branch flips the flag, writes it to "tasbeehsound" and swaps the button
                // icon. The touch handler reads the field on every tap.
                if (soundEnabled) {
                    soundEnabled = false;
                    // No Prefs.init here. The write relies on the init done earlier in onCreate.
                    Prefs.putBoolean("tasbeehsound", false);
                    soundResID = getResources().getIdentifier("sound_off", "drawable", getPackageName());
                    soundButton.setImageResource(soundResID);
                } else {
                    soundEnabled = true;
                    Prefs.putBoolean("tasbeehsound", true);
                    soundResID = getResources().getIdentifier("on_sound", "drawable", getPackageName());
                    soundButton.setImageResource(soundResID);
                }

                break;

            case R.id.back_btn:
                finish();
                break;


            // Each skin button maps to a fixed drawable name. Only the name reaches
            // setBallDrawable, which resolves it to a resource.
            case R.id.ball_one:
                setBallDrawable("tasbeeh_ball_one");
                break;
            case R.id.ball_two:
                setBallDrawable("tasbeeh_ball_two");
                break;

            case R.id.ball_three:
                setBallDrawable("tasbeeh_ball_three");
                break;
            case R.id.ball_four:
                setBallDrawable("tasbeeh_ball_four");
                break;
            case R.id.ball_five:
                setBallDrawable("tasbeeh_ball_five");
                break;
            case R.id.ball_six:
                setBallDrawable("tasbeeh_ball_six");
                break;
            case R.id.ball_seven:
                setBallDrawable("tasbeeh_ball_seven");
                break;
            case R.id.ball_eight:
                setBallDrawable("tasbeeh_ball_eight");
                break;
            case R.id.ball_nine:
                setBallDrawable("tasbeeh_ball_nine");
                break;
            case R.id.ball_ten:
                setBallDrawable("tasbeeh_ball_ten");
                break;
            case R.id.ball_eleven:
                setBallDrawable("tasbeeh_ball_eleven");
                break;
            case R.id.ball_twelve:
                // The name is passed as written. setBallDrawable applies whatever id getIdentifier
                // returns for it.
                setBallDrawable("tasbeeh_ball_twelle");
                break;
            case R.id.ball_thirteen:
                setBallDrawable("tasbeeh_ball_thirteen");
                break;
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 and up, the navigation bar is made white and given dark icons.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            // setSystemUiVisibility replaces the whole flag set, so this call leaves only this one
            // flag on the decor view.
            getWindow().getDecorView().setSystemUiVisibility(0x00000010); // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // On API 35 and up, the decor view is padded by the system bar insets so content stays
        // clear of the status and navigation bars.
        if (Build.VERSION.SDK_INT >= 35) {
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new androidx.core.view.OnApplyWindowInsetsListener() {
                public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View v, androidx.core.view.WindowInsetsCompat insets) {
                    androidx.core.graphics.Insets nav = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
                    androidx.core.view.ViewCompat.setPaddingRelative(v, nav.left, nav.top, nav.right, nav.bottom);
                    // The insets are returned as consumed, so child views get none to apply again.
                    return androidx.core.view.WindowInsetsCompat.CONSUMED;
                }
            });
        }
        SharedPreferences shLan = PreferenceManager.getDefaultSharedPreferences(this);
        // "en" is the default when no language is stored.
        String languagePref = shLan.getString("user_langu", "en");


        if (languagePref != null) {
            Locale locale = new Locale(languagePref);
            Locale.setDefault(locale);
            android.content.res.Configuration config = new android.content.res.Configuration();
            config.locale = locale;
            Log.d("myTag", locale.toString());
            // The locale is applied to the base context's resources before setContentView, so the
            // layout is inflated with that locale's resources.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        // Every findViewById below needs this layout to be set first.
        setContentView(R.layout.tasbeeh_new_layout);
        modeButton = (ImageView) findViewById(R.id.mode_btn);
        soundButton = (ImageView) findViewById(R.id.sound_btn);
        resetButton = (ImageView) findViewById(R.id.reset_btn);
        totalCountView = (TextView) findViewById(R.id.header_txt);
        ballBottom = (ImageView) findViewById(R.id.ball_bottom);
        ballMiddle = (ImageView) findViewById(R.id.ball_middle);
        ballTop = (ImageView) findViewById(R.id.ball_top);

        ballOne = (LinearLayout) findViewById(R.id.ball_one);
        ballTwo = (LinearLayout) findViewById(R.id.ball_two);
        ballThree = (LinearLayout) findViewById(R.id.ball_three);
        ballFour = (LinearLayout) findViewById(R.id.ball_four);
        ballFive = (LinearLayout) findViewById(R.id.ball_five);
        ballSix = (LinearLayout) findViewById(R.id.ball_six);
        ballSeven = (LinearLayout) findViewById(R.id.ball_seven);
        ballEight = (LinearLayout) findViewById(R.id.ball_eight);
        ballNine = (LinearLayout) findViewById(R.id.ball_nine);
        ballTen = (LinearLayout) findViewById(R.id.ball_ten);
        ballEleven = (LinearLayout) findViewById(R.id.ball_eleven);
        ballTwelve = (LinearLayout) findViewById(R.id.ball_twelve);
        ballThirteen = (LinearLayout) findViewById(R.id.ball_thirteen);

        ballOne.setOnClickListener(this);
        ballTwo.setOnClickListener(this);
        ballThree.setOnClickListener(this);
        ballFour.setOnClickListener(this);
        ballFive.setOnClickListener(this);
        ballSix.setOnClickListener(this);
        ballSeven.setOnClickListener(this);
        ballEight.setOnClickListener(this);
        ballNine.setOnClickListener(this);
        ballTen.setOnClickListener(this);
        ballEleven.setOnClickListener(this);
        ballTwelve.setOnClickListener(this);
        ballThirteen.setOnClickListener(this);


        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        modeButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        targetText = (TextView) findViewById(R.id.target_txt);
        sessionCountView = (TextView) findViewById(R.id.current_txt);

        ballBase = (ImageView) findViewById(R.id.ball_base);

        touchArea = (RelativeLayout) findViewById(R.id.touch_area);

        // This runs during onCreate, before the first layout pass, when touchArea.getHeight() is
        // still 0. animY is therefore the full display height in pixels, and every drop animation
        // uses that distance.
        float animY = getResources().getDisplayMetrics().heightPixels - touchArea.getHeight();

        // Prefs.init runs before the first Prefs read here. The sound toggle in onClick writes
        // without calling it again.
        Prefs.init(getApplicationContext());
        // Sound is on when nothing is stored.
        soundEnabled = Prefs.getBoolean("tasbeehsound", true);


        String total = Prefs.getString("totalcounter", "0");
        // The stored string must parse as an int. Otherwise Integer.valueOf throws
        // NumberFormatException and onCreate fails. The view shows the raw string, without the
        // trailing space that taps add.
        totalCount = Integer.valueOf(total);
        totalCountView.setText(total);
        int soundResID;
        // The sound icon is set to match the loaded flag, using the same drawables as the toggle
        // in onClick.
        if (soundEnabled) {

            soundResID = getResources().getIdentifier("on_sound", "drawable", getPackageName());
            soundButton.setImageResource(soundResID);
        } else {

            soundResID = getResources().getIdentifier("sound_off", "drawable", getPackageName());
            soundButton.setImageResource(soundResID);
        }


        int modeResID;
        Prefs.init(getApplicationContext());
        // True, the default, means a 99-tap round. False means 33.
        longMode = Prefs.getBoolean("tasbeehcounter", true);
        if (longMode) {
            targetText.setText("/99");
            modeResID = getResources().getIdentifier("nintynine", "drawable", getPackageName());
            modeButton.setImageResource(modeResID);
        } else {
            targetText.setText("/33");
            modeResID = getResources().getIdentifier("thirtythree", "drawable", getPackageName());
            modeButton.setImageResource(modeResID);
        }


        // Each touch event (down, move, up) reaches this handler. Only events more than 300 ms
        // after the previous event count. The body has two counting blocks: the first is gated by
        // tapEnabled, the second by entryAnimating being false.
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                long now = SystemClock.elapsedRealtime();

                // ignore touches closer than 300 ms to the previous one
                if (now - lastTapTime > 300) {

                    // With both flags at their start values, the first accepted touch runs only
                    // this block. It counts 1, starts the entry animation and clears tapEnabled.
                    // The second block is skipped because entryAnimating is still true.
                    if (tapEnabled) {

                        // Tick playback: stop the player if it is playing, reset it to idle, point
                        // it at the "tick.mp3" asset range, prepare it synchronously and start it.
                        if (soundEnabled) {
                            if (tickPlayer.isPlaying()) {
                                tickPlayer.stop();
                            }

                            try {
                                // reset is needed before setDataSource, which is accepted only in
                                // the idle state.
                                tickPlayer.reset();

                                AssetFileDescriptor descriptor = getAssets().openFd("tick.mp3");
                                tickPlayer.setDataSource(
                                        descriptor.getFileDescriptor(),
                                        descriptor.getStartOffset(),
                                        descriptor.getLength()
                                );
                                // The descriptor can be closed once setDataSource has taken the
                                // file range.
                                descriptor.close();

                                tickPlayer.prepare();
                                tickPlayer.start();
                            } catch (IllegalStateException | IOException e) {
                                // Any failure is only logged, so a missing asset or a bad player
                                // state skips the tick but the tap is still counted.
                                e.printStackTrace();
                            }

                        }

                        // For example, with a stored total of 120, this first tap shows session 1
                        // and total 121.
                        sessionCount++;
                        totalCount++;
                        totalCountView.setText(totalCount + " ");
                        showBallEntry();
                        sessionCountView.setText(sessionCount + " ");


                        // After this, the first block never runs again for this activity instance.
                        tapEnabled = false;
                        // The base ball drops by animY over 600 ms with an accelerating
                        // interpolator.
                        ballBase.animate().translationY(animY).setInterpolator(new AccelerateInterpolator()).setDuration(600).setListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The end callback snaps the ball back to its resting position at
                                // once, ready for the next drop.
                                ballBase.animate().translationY(0).setDuration(0);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });

                        // TAP SOUND
                        if (soundEnabled) {
                            // The tick sequence runs again after the increment, so a counted tap
                            // here can start the tick twice.
                            if (tickPlayer.isPlaying()) {
                                tickPlayer.stop();
                            }

                            try {
                                tickPlayer.reset();

                                AssetFileDescriptor descriptor = getAssets().openFd("tick.mp3");
                                tickPlayer.setDataSource(
                                        descriptor.getFileDescriptor(),
                                        descriptor.getStartOffset(),
                                        descriptor.getLength()
                                );
                                descriptor.close();

                                tickPlayer.prepare();
                                tickPlayer.start();
                            } catch (IllegalStateException | IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    // This block runs once the previous entry animation has ended, and it sets
                    // entryAnimating again, so taps during an entry animation are not counted
                    // here.
                    if (!entryAnimating) {

                        Prefs.init(getApplicationContext());
                        // The mode is reread from Prefs, which picks up a change made with the
                        // mode button in onClick.
                        longMode = Prefs.getBoolean("tasbeehcounter", true);
                        if (longMode) {

                            // In 99 mode, the rollover happens only when the count is exactly 99.
                            if (sessionCount == 99) {
                                Prefs.init(getApplicationContext());
                                // The round is added to the stored total. sessionCountView holds
                                // the count plus a trailing space, hence the trim. Example: stored
                                // "120" and view "99 " give "219". The next onPause then
                                // overwrites this key with totalCount.
                                String savedString = String.valueOf(Integer.valueOf(Prefs.getString("totalcounter", "0").trim()) + Integer.valueOf(sessionCountView.getText().toString().trim()));
                                Prefs.putString("totalcounter", savedString);
                                // The round restarts at 0 and is incremented just below, so the
                                // tap that closes a full round shows session 1.
                                sessionCount = 0;
                            }

                        } else {

                            // In 33 mode, any count of 33 or more triggers the rollover. For
                            // example, switching from 99 mode with 40 taps in the round rolls over
                            // on the next tap.
                            if (sessionCount >= 33) {
                                Prefs.init(getApplicationContext());
                                String savedString = String.valueOf(Integer.valueOf(Prefs.getString("totalcounter", "0").trim()) + Integer.valueOf(sessionCountView.getText().toString().trim()));
                                Prefs.putString("totalcounter", savedString);
                                sessionCount = 0;
                            }

                        }


                        sessionCount++;
                        totalCount++;
                        totalCountView.setText(totalCount + " ");
                        sessionCountView.setText(sessionCount + " ");
                        showBallEntry();
                        // Set right after the animation starts, so the next touch is ignored by
                        // this block until onAnimationEnd clears the flag.
                        entryAnimating = true;


                        // This drop and reset is the same as in the first block.
                        ballBase.animate().translationY(animY).setInterpolator(new AccelerateInterpolator()).setDuration(600).setListener(new Animator.AnimatorListener() {

                            @Override

                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ballBase.animate().translationY(0).setDuration(0);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });

                        // TAP SOUND
                        if (soundEnabled) {
                            // This tick uses the same playback sequence as in the first block.
                            if (tickPlayer.isPlaying()) {
                                tickPlayer.stop();
                            }

                            try {
                                tickPlayer.reset();

                                AssetFileDescriptor descriptor = getAssets().openFd("tick.mp3");
                                tickPlayer.setDataSource(
                                        descriptor.getFileDescriptor(),
                                        descriptor.getStartOffset(),
                                        descriptor.getLength()
                                );
                                descriptor.close();

                                tickPlayer.prepare();
                                tickPlayer.start();
                            } catch (IllegalStateException | IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }

                // The time is stored for every event, including rejected ones, so touches keep
                // being ignored until there is a 300 ms gap after the latest event.
                lastTapTime = now;

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still gets it.
                return false;

            }

        });

    }

    @Override
    protected void onPause() {
        // Only totalCount is persisted here. sessionCount is never stored, so a new instance of
        // the activity starts its round at 0.
        super.onPause();


        // Each pause stores the total the screen shows (the stored total at open plus every tap,
        // zeroed by Reset), so a pause and resume or a Reset never counts taps twice.
        if (sessionCountView != null && sessionCountView.length() > 0) {

            // The write happens only when the view exists and shows some text.
            Prefs.init(getApplicationContext());
            String savedString = String.valueOf(totalCount);
            Prefs.putString("totalcounter", savedString);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released once the activity is destroyed. The touch handler must not use it
        // after this.
        tickPlayer.release();
    }

    @Override
    protected void onStop() {
        // Nothing of the counter is saved on stop. Persistence happens in onPause.
        super.onStop();


    }

    /**
     * No counts are put in the bundle. After recreation, the total comes back from Prefs and
     * sessionCount restarts at 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Always call the superclass method first
        super.onSaveInstanceState(outState);

    }

}
