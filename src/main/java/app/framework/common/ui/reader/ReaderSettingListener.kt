package app.framework.common.ui.reader

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.core.view.GravityCompat
import app.theme.ReaderThemes
import group.deny.reader.config.OptionLoader
import page.PageLayout
import util.DensityUtil

/**
 * The reader menu's listener: the settings panel's text size, line spacing, theme, typeface and brightness go to the
 * reader's settings and its page layout, and the bottom panel's buttons open the previous or next chapter, a chapter
 * picked on the progress bar, the catalogue drawer, the settings panel and the chapter's comments, and switch day and
 * night.
 */
class ReaderSettingListener(private val fragment: ReaderFragment) :
    ReaderSettingView.SettingChangeListener, ReaderSettingView.MenuEventListener {

    private val page get() = fragment.binding().readerPageView

    /** [textSize] in sp, one of the panel's sizes. */
    override fun onFontSizeChanged(textSize: Int) {
        val size = DensityUtil.spToPx(textSize)
        fragment.getSettings().primaryFontSize = size
        OptionLoader.save(fragment.requireContext(), fragment.getSettings())
        page.layout.textStyle.setTextSize(size.toFloat())
        relayout()
    }

    override fun onBrightnessChanged(isSystem: Boolean, brightness: Int) {
        val window = fragment.requireActivity().window
        window.attributes = window.attributes.apply {
            screenBrightness = if (isSystem) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else brightness / 255f
        }
    }

    /** The fonts aren't bundled: Lato and Libre stand as the platform's sans-serif and serif faces. */
    override fun onTextFontChanged(textType: TextFontType) {
        val typeface = when (textType) {
            TextFontType.LATO -> Typeface.SANS_SERIF
            TextFontType.LIBRE -> Typeface.SERIF
            else -> Typeface.DEFAULT
        }
        fragment.getSettings().typeface = typeface
        page.layout.textStyle.setTypeface(typeface)
        relayout()
    }

    /** [lineIndex]: the panel's line button, in ReaderSettingView.lineIds' order: narrow, wide, medium, default. */
    override fun onLineSpacingChanged(lineIndex: Int) {
        val gap = DensityUtil.dp(LINE_GAPS.getOrNull(lineIndex) ?: return)
        // Kept in pixels, as the app's start sets it (MatrixApplication).
        fragment.getSettings().lineSpaceExtra = gap
        page.layout.config.lineGap = gap
        relayout()
    }

    override fun onThemeChanged(theme: String) {
        val readerTheme = ReaderThemes.createTheme(theme)
        fragment.getSettings().theme = readerTheme
        val background = readerTheme.getBackground(fragment.requireContext(), readerTheme.isNightMode()) as? ColorDrawable
        page.layout.applyTheme(PageLayout.Theme(theme, readerTheme.isNightMode(),
            background?.color ?: page.layout.config.backgroundColor, readerTheme.getTextColor()))
        fragment.binding().readerSettingView.setNightTheme(readerTheme.isNightMode())
        // The panel and its words take the Night look while selected (bg_reader_panel, reader_panel_text).
        fragment.binding().readerBottomPanel.isSelected = readerTheme.isNightMode()
        page.invalidate()
    }

    /** [animation]: the panel's page turn, in ReaderSettingView.animationIds' order: flip, shift, vertical, fade. */
    override fun onAnimationChanged(animation: Int) {
        fragment.getSettings().pageAnimation = animation.coerceAtLeast(0)
        OptionLoader.save(fragment.requireContext(), fragment.getSettings())
        page.turnMode = fragment.getSettings().pageAnimation
    }

    /** [progress]: the catalogue position the progress bar was dragged to. */
    override fun onProgressChanged(progress: Int) {
        fragment.adapter?.items?.getOrNull(progress)?.let { fragment.viewModel.openChapter(it.id, 0, false) }
    }

    override fun onPreviousChapter() {
        fragment.viewModel.getCurrentChapter()?.prevChapter?.let { fragment.viewModel.openChapter(it.id, 0, false) }
    }

    override fun onNextChapter() {
        fragment.viewModel.getCurrentChapter()?.nextChapter?.let { fragment.viewModel.openChapter(it.id, 0, false) }
    }

    override fun onCatalogClick() {
        fragment.toggleToolbar()
        fragment.binding().readerDrawerLayout.openDrawer(GravityCompat.START, false)
    }

    /** Checks Night (or White, from Night) in the settings panel, whose theme listener applies it as a tap there does. */
    override fun onModeClick() {
        fragment.binding().readerSettingView.setTheme(if (fragment.getSettings().isThemeNight()) "theme.4" else "night_theme")
    }

    override fun onSettingsClick() {
        fragment.binding().readerSettingView.setMoreLayout(true)
    }

    /** The comments on the first paragraph of the page on screen. */
    override fun onCommentClick() {
        val chapter = page.currentChapter ?: return
        val lines = (chapter.pages.getOrNull(chapter.pageIndex) as? app.reader.text.TextPage.Content)?.lines
        fragment.showCommentDialog(lines?.firstOrNull()?.indexOfParagraph ?: 0)
    }

    companion object {
        /** The line spacing of the panel's line buttons, in dp, in ReaderSettingView.lineIds' order. */
        val LINE_GAPS = listOf(8, 20, 16, 12)
    }

    private fun relayout() {
        page.updatePages()
        page.refreshChapter(false, true, true)
    }
}
