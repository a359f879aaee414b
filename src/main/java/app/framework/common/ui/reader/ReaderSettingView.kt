/*
 * A FrameLayout panel for reader settings and menu actions: brightness, font size and face, line
 * spacing, page animation, theme, chapter navigation and progress. The constructor inflates the
 * layout and caches each child, and onFinishInflate then attaches listener objects built with this
 * view. The set* methods push stored values back into the controls, turning a pixel text size into
 * a seek step or a theme name into a radio id. SettingChangeListener and MenuEventListener are
 * assigned through public fields or setters. setMoreLayout switches between the two panels, and
 * setNightTheme swaps the menu icons.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.library.dialog.CheckedChangeListener
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.widgets.SegmentSeekBar
import com.idealfic.app.R
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import util.DensityUtil
import elritix.io.component.widget.RadioGroupLayout
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class ReaderSettingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /* View Group*/
    val displayRoot : View
    /**
     * Shown when the settings panel is not; setMoreLayout keeps exactly one of this view and
     * displayRoot visible.
     */
    val currentView : View

    @JvmField val brightnessSeekBar: SeekBar
    @JvmField val brightnessSystemText: TextView
    val lineGroup : RadioGroupLayout
    val animationGroup : RadioGroupLayout
    val themeGroup : RadioGroupLayout

    /**
     * Segmented font-size bar; setTextSize sets its progress to a step from 1 to fontSizes.size,
     * and updateFontProgress recolours it per theme.
     */
    @JvmField val fontProgress : SegmentSeekBar
    val fontBigButton : ImageView
    val fontSmallButton : ImageView
    val fontStyleGroup : RadioGroup
    val brightnessLabel : TextView
    val themeLabel : TextView
    val fontLabel : TextView
    val fontStyleText : TextView
    val lineLabel : TextView
    val animationLabel : TextView
    val fontSystemText : TextView
    val fontLatoText : TextView
    val fontLibreText : TextView
    val previousView : View
    val nextView : View

    val progressSeekBar: SeekBar
    val nightThemeText: TextView
    val catalogText : TextView
    val modeText : TextView
    val settingsText: TextView
    val commentsText: TextView
    /* View Group*/

    /* Data*/
    val themeNames = mapOf(
        R.id.reader_setting_theme_1 to "theme.1",
        R.id.reader_setting_theme_2 to "theme.2",
        R.id.reader_setting_theme_3 to "theme.3",
        R.id.reader_setting_theme_4 to "theme.4",
        R.id.reader_setting_theme_5 to "theme.5",
        R.id.reader_setting_theme_6 to "night_theme"
    )
    /**
     * Order matters because setLineIndex uses the position: index 1 checks line_3, index 2 checks
     * line_2, and the default sits at index 3.
     */
    val lineIds = arrayOf(
        R.id.reader_setting_line_1,
        R.id.reader_setting_line_3,
        R.id.reader_setting_line_2,
        R.id.reader_setting_line_default
    ).toList()
    /**
     * Indexed by setAnimation; position 0, the flip animation, is also the fallback for
     * out-of-range indexes.
     */
    val animationIds = arrayOf(
        R.id.reader_setting_animation_flip,
        R.id.reader_setting_animation_shift,
        R.id.reader_setting_animation_vertical,
        R.id.reader_setting_animation_fade
    ).toList()
    /**
     * Preset sizes in sp, smallest first; setTextSize relies on this ascending order to pick the
     * first preset at least as large as the pixel size.
     */
    val fontSizes = arrayOf(14, 16, 18, 20, 22, 24, 26)
    /**
     * Positions line up with setTextFont: 0 is system, 1 is Lato, 2 is Libre.
     */
    val fontIds = arrayOf(
        R.id.reader_setting_font_system,
        R.id.reader_setting_font_lato,
        R.id.reader_setting_font_libre
    ).toList()
    /* Data*/

    /* Interface */
    @JvmField
    var settingChangeListener : SettingChangeListener? = null
    /**
     * Kept as a public field as well as through setMenuEventListener; either route replaces the
     * previous listener.
     */
    @JvmField
    var menuListener : MenuEventListener? = null
    /* Interface */

    /* Flag showMenu*/
    var showMenu = true
    /* Flag showMenu*/

    init {
        // Attaches the layout's children directly to this FrameLayout, so every findViewById below
        // must come after it.
        View.inflate(context, R.layout.reader_setting_layout, this)

        displayRoot = findViewById(R.id.reader_setting_display_root)
        currentView = findViewById(R.id.reader_setting_current)

        brightnessSeekBar = findViewById(R.id.reader_setting_brightness_progress)
        brightnessSystemText = findViewById(R.id.reader_setting_brightness_system)
        lineGroup = findViewById(R.id.reader_setting_line)
        animationGroup = findViewById(R.id.reader_setting_animation)
        themeGroup = findViewById(R.id.reader_setting_theme)
        fontProgress = findViewById(R.id.reader_setting_font_progress)
        fontBigButton = findViewById(R.id.reader_setting_font_big)
        fontSmallButton = findViewById(R.id.reader_setting_font_small)
        fontStyleGroup = findViewById(R.id.reader_setting_font_style_layout)
        brightnessLabel = findViewById(R.id.reader_setting_brightness_label)
        themeLabel = findViewById(R.id.reader_setting_theme_label)
        fontLabel = findViewById(R.id.reader_setting_font_label)
        fontStyleText = findViewById(R.id.reader_setting_font_style)
        lineLabel = findViewById(R.id.reader_setting_line_label)
        animationLabel = findViewById(R.id.reader_setting_animation_label)
        fontSystemText = findViewById(R.id.reader_setting_font_system)
        fontLatoText = findViewById(R.id.reader_setting_font_lato)
        fontLibreText = findViewById(R.id.reader_setting_font_libre)

        val defaultLine = findViewById<AppCompatRadioButton>(R.id.reader_setting_line_default)
        // Long labels for the default spacing button are shrunk: a label of 9 or more characters
        // gets 9sp, and anything shorter gets 14sp.
        if (defaultLine.text.length > 8) {
            defaultLine.setTextSize(9f)
        } else {
            defaultLine.setTextSize(14f)
        }

        previousView = findViewById(R.id.reader_setting_previous)
        nextView = findViewById(R.id.reader_setting_next)
        progressSeekBar = findViewById(R.id.reader_setting_progress)
        nightThemeText = findViewById(R.id.reader_setting_progress_text)
        catalogText = findViewById(R.id.reader_setting_catalog)
        modeText = findViewById(R.id.reader_setting_mode)
        settingsText = findViewById(R.id.reader_settings_display)
        commentsText = findViewById(R.id.reader_setting_send_comments)
    }

    /**
     * Android calls this only after the view is inflated from XML, so creating the view in code
     * leaves every control below without a listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each listener object is built with this view and an integer, and one class may be reused
        // with different integers, as ReaderSettingClickListener is for the catalog text and the
        // smaller-font button.
        brightnessSystemText.setOnClickListener(DispatchingClickListener(this, 23))
        brightnessSeekBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this))

        fontProgress.setOnSeekListener(ReaderSegmentListener(this))
        themeGroup.setOnCheckedChangeListener(ReaderThemeListener(this))
        lineGroup.setOnCheckedChangeListener(ReaderFontSizeListener(this))
        animationGroup.setOnCheckedChangeListener(ReaderSpeedListener(this))
        fontStyleGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        catalogText.setOnClickListener(ReaderSettingClickListener(this, 0))
        modeText.setOnClickListener(OnClickDispatcher(this, 0))
        settingsText.setOnClickListener(ClickRouter(this, 23))
        commentsText.setOnClickListener(MultiActionClickListener2(this, 28))

        // Next and previous taps are throttled with RxJava: throttleFirst passes the first click
        // and drops further clicks within the following 200 ms, so a rapid double tap reaches the
        // consumer once.
        val unit = TimeUnit.MILLISECONDS
        val nextClicks = nextView.clicks().throttleFirst(200L, unit)
        // Builds the doOnEach stage directly. The second argument handles each click, errors and
        // completion get empty handlers, and subscribe() starts listening. The rxbinding clicks()
        // source installs its own OnClickListener on nextView when subscribed.
        ObservableDoOnEach(nextClicks, TaggedCallback(this, 4), Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()

        val previousClicks = previousView.clicks().throttleFirst(200L, unit)
        ObservableDoOnEach(previousClicks, SwitchConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()

        progressSeekBar.setOnSeekBarChangeListener(ReaderProgressListener(this))
        fontBigButton.setOnClickListener(ActivityCenterClickListener(this, 24))
        fontSmallButton.setOnClickListener(ReaderSettingClickListener(this, 1))
    }

    /**
     * Scans themeNames for the entry whose value equals themeId and checks its radio id. Values
     * are distinct, so at most one button is checked, and an unknown id such as "theme.9" changes
     * nothing.
     */
    fun setTheme(themeId : String) {
        themeNames.forEach { (t, u) ->
            if (u == themeId) {
                themeGroup.setChecked(t)
            }
        }
    }

    fun setSettingChangeListener(settingChangeListener: SettingChangeListener) {
        this.settingChangeListener = settingChangeListener
    }

    fun setMenuEventListener(menuEventListener: MenuEventListener){
        this.menuListener = menuEventListener
    }

    /**
     * Maps a pixel text size to a 1-based seek step. For example, if spToPx doubles each value,
     * the presets become 28, 32, 36 up to 52 px; textSize 35 first fits 36 at index 2, giving
     * progress 3, while 53 fits none and gives 7.
     */
    fun setTextSize(textSize : Int) {
        var index = -1
        for (i in fontSizes.indices) {
            if (DensityUtil.spToPx(fontSizes[i]).toInt() >= textSize) {
                index = i
                break
            }
        }
        // A textSize larger than every preset matches nothing and sets the largest progress.
        if (index == -1) {
            fontProgress.setProgress(fontSizes.size)
        } else {
            fontProgress.setProgress(index + 1)
        }
    }

    /**
     * Every TextFontType value other than LATO and LIBRE falls through to the first id, the system
     * font.
     */
    fun setTextFont(textType : TextFontType) {
        when(textType) {
            TextFontType.LATO -> fontStyleGroup.check(fontIds[1])
            TextFontType.LIBRE -> fontStyleGroup.check(fontIds[2])
            else -> fontStyleGroup.check(fontIds[0])
        }
    }

    /**
     * Precondition: lineIndex must be 0..3, because indexing lineIds throws
     * IndexOutOfBoundsException otherwise.
     */
    fun setLineIndex(lineIndex : Int) {
        lineGroup.setChecked(lineIds[lineIndex])
    }

    /**
     * Any index below 0 or at least 4 falls back to 0, so setAnimation(7) checks the flip
     * animation.
     */
    fun setAnimation(index : Int) {
        val finalIndex = if (index >= animationIds.size || index < 0) 0 else index
        animationGroup.setChecked(animationIds[finalIndex])
    }

    /**
     * Switches the four menu icons to the night set when isNight is true and to the day set
     * otherwise. The mode label shows the opposite mode's string: the night string by day and the
     * day string by night.
     */
    fun setNightTheme(isNight : Boolean) {
        nightThemeText.isSelected = isNight
        if (!isNight) {
            catalogText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_day,0,0)
            modeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_day,0,0)
            settingsText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_day,0,0)
            commentsText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_day,0,0)
            modeText.text = context.getString(R.string.reader_setting_night)
        }else {
            catalogText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_night,0,0)
            modeText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_night,0,0)
            settingsText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_night,0,0)
            commentsText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_night,0,0)
            modeText.text = context.getString(R.string.reader_setting_day)
        }
    }

    /**
     * Recolours the font bar for a theme name. Every light theme shares the same two colour
     * resources and differs only in the third, parsed colour, while night_theme uses three other
     * resources; an unrecognised name leaves the colours unchanged.
     */
    fun updateFontProgress(theme: String) {
        val d1 = ColorDrawable(Color.parseColor("#F1E8D7"))
        val d2= ColorDrawable(Color.parseColor("#F3D89C"))
        val d3 = ColorDrawable(Color.parseColor("#F0D0DE"))
        val d4 = ColorDrawable(Color.parseColor("#FFFFFF"))
        val d5 = ColorDrawable(Color.parseColor("#B3D4B4"))
        when(theme) {
            "theme.1" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), d1.color)
            "theme.2" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), d2.color)
            "theme.3" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), d3.color)
            "theme.4" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), d4.color)
            "theme.5" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), d5.color)
            "night_theme" -> fontProgress.setColors(ContextCompat.getColor(context, R.color.color_99fff), ContextCompat.getColor(context, R.color.color_1afff), ContextCompat.getColor(context, R.color.color_1C1C1C))
        }
    }

    /**
     * True shows the display settings root and hides the current panel; false does the reverse, so
     * the two never show together.
     */
    fun setMoreLayout(isSetting : Boolean) {
        currentView.isVisible = !isSetting
        displayRoot.isVisible = isSetting
    }

    /**
     * Stores the flag first, then shows the selected or normal brightness icon and disables manual
     * dragging while following the system. Either way the bar ends with range 0..255 and progress
     * 30.
     */
    fun setBrightness(isSystem : Boolean) {
        followSystemBrightness = isSystem
        brightnessSystemText.setCompoundDrawablesWithIntrinsicBounds(if(isSystem) R.drawable.ic_reader_brightness_selected else R.drawable.ic_reader_brightness_normal,0,0,0)
        brightnessSeekBar.isEnabled = !isSystem
        brightnessSeekBar.max = 255
        brightnessSeekBar.progress = 30
    }

    /**
     * Each setting callback carries the new value: a text size, a brightness with its system flag,
     * a font type, a line or animation index, or a theme name such as those in themeNames.
     */
    interface SettingChangeListener {
        fun onFontSizeChanged(textSize : Int)
        fun onBrightnessChanged(isSystem : Boolean,brightness : Int)
        fun onTextFontChanged(textType : TextFontType)
        fun onLineSpacingChanged(lineIndex: Int)
        fun onThemeChanged(theme : String)
        fun onAnimationChanged(animation: Int)
    }

    interface MenuEventListener {
        fun onProgressChanged(progress : Int)
        fun onPreviousChapter()
        fun onNextChapter()
        fun onCatalogClick()
        fun onModeClick()
        fun onSettingsClick()
        fun onCommentClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Whether the reader follows the system brightness; the system-brightness button flips it. */
    @JvmField var followSystemBrightness = false
}
