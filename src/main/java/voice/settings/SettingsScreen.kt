/*
 * Settings pages as stateless composables: values come in, callbacks go out. The top list filters
 * settingsRows by two flags and reports the key of the row tapped. Each page wraps its content in
 * SettingsPage, a scrolling column under an app bar with a back button. The pages share three
 * pieces: Choices for picking one of several, SwitchRow for on and off, and AmountSection for
 * seconds with − and + and presets. Labels come from private maps through getValue, so every enum
 * entry needs a map entry.
 */
package voice.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import unnamed.ColorStyle
import unnamed.ThemeMode
import voice.app.seedColor
import voice.common.grid.GridMode

/** The settings' rows by key, in their order, with their titles. */
val settingsRows = listOf(
  "library" to R.string.settings_library,
  "support" to R.string.settings_support,
  "appearance" to R.string.settings_appearance,
  "listening" to R.string.settings_listening,
  "sleepTimer" to R.string.action_sleep,
  "help" to R.string.settings_help,
  "about" to R.string.settings_about,
  "developerMenu" to R.string.settings_developer_menu,
)

/** The preset seconds to skip by. */
val seekTimePresets = listOf(10, 15, 20, 30, 60)

/** The preset seconds to go back when playing again after a pause. */
val autoRewindPresets = listOf(0, 2, 5, 10, 20)

/**
 * The settings' list: its rows in order, the support row only when [supportEnabled], the
 * developer menu only when [developerMenuEnabled].
 */
@Composable
fun SettingsScreen(supportEnabled: Boolean, developerMenuEnabled: Boolean, onRowClick: (String) -> Unit, onBack: () -> Unit) {
  SettingsPage(R.string.settings, onBack) {
    // A row stays unless it is the gated row and its flag is false. With both flags false, six of
    // the eight rows remain, in settingsRows' order.
    settingsRows.filter { (key) -> (key != "support" || supportEnabled) && (key != "developerMenu" || developerMenuEnabled) }
      .forEach { (key, title) ->
        Text(stringResource(title), Modifier.fillMaxWidth().clickable { onRowClick(key) }.padding(16.dp), style = MaterialTheme.typography.titleMedium)
      }
  }
}

/**
 * The listening settings: how far a skip goes and how far the player goes back when it plays
 * again after a pause.
 */
@Composable
fun ListeningSettings(seekTime: Int, autoRewind: Int, onSeekTime: (Int) -> Unit, onAutoRewind: (Int) -> Unit, onBack: () -> Unit) {
  SettingsPage(R.string.settings_listening, onBack) {
    // Seek time runs 10 to 60 seconds, the first and last of its presets.
    AmountSection(R.string.settings_seek_time, R.string.settings_seek_time_text, seekTime, seekTimePresets, onSeekTime)
    // Auto rewind runs 0 to 20, and 0 shows the zero text rather than a plural.
    AmountSection(R.string.settings_auto_rewind, R.string.settings_auto_rewind_text, autoRewind, autoRewindPresets, onAutoRewind)
  }
}

/**
 * The appearance settings: light, dark or the system's, pure black for the dark theme, the
 * player's colours from the book's cover, and the colour style, each with a swatch of its seed.
 */
@Composable
fun AppearanceSettings(
  themeMode: ThemeMode,
  pureBlack: Boolean,
  colorStyle: ColorStyle,
  coverColors: Boolean,
  onThemeMode: (ThemeMode) -> Unit,
  onPureBlack: (Boolean) -> Unit,
  onColorStyle: (ColorStyle) -> Unit,
  onCoverColors: (Boolean) -> Unit,
  onBack: () -> Unit,
) {
  SettingsPage(R.string.settings_appearance, onBack) {
    // Chips in the enum's declaration order. getValue throws for a ThemeMode without a label in
    // themeModeLabels.
    Choices(
      ThemeMode.entries.map { it to stringResource(themeModeLabels.getValue(it)) },
      themeMode,
      onThemeMode,
    )
    // The new value goes straight to onPureBlack. This page does not tie it to the dark theme.
    SwitchRow(R.string.settings_pure_black, pureBlack, onPureBlack)
    SwitchRow(R.string.settings_cover_colors, coverColors, onCoverColors)
    // One row per ColorStyle. The row's selectable takes the tap, and the RadioButton with onClick
    // null only shows the state.
    ColorStyle.entries.forEach { style ->
      Row(
        Modifier.fillMaxWidth().selectable(style == colorStyle) { onColorStyle(style) }.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The swatch is the style's seed colour, drawn as a 24 dp circle.
        Box(Modifier.size(24.dp).background(seedColor(style), CircleShape))
        Text(stringResource(colorStyleLabels.getValue(style)), Modifier.weight(1F))
        RadioButton(style == colorStyle, onClick = null)
      }
    }
  }
}

/**
 * The library settings: books in a list, a grid, or as the device's size suggests.
 */
@Composable
fun LibrarySettings(gridMode: GridMode, onGridMode: (GridMode) -> Unit, onBack: () -> Unit) {
  SettingsPage(R.string.settings_library, onBack) {
    Choices(
      listOf(
        GridMode.LIST to stringResource(R.string.library_show_list),
        GridMode.GRID to stringResource(R.string.library_show_grid),
        GridMode.FOLLOW_DEVICE to stringResource(R.string.settings_grid_follow_device),
      ),
      gridMode,
      onGridMode,
    )
  }
}

/**
 * AppearanceSettings looks each ColorStyle up with getValue, so a style missing here throws when
 * the page draws.
 */
private val colorStyleLabels = mapOf(
  ColorStyle.Dynamic to R.string.settings_color_dynamic,
  ColorStyle.BlueLavender to R.string.settings_color_blue_lavender,
  ColorStyle.OceanDeep to R.string.settings_color_ocean_deep,
  ColorStyle.PineGreenLeaf to R.string.settings_color_pine_green_leaf,
  ColorStyle.SunsetOrange to R.string.settings_color_sunset_orange,
  ColorStyle.GrayMinimalist to R.string.settings_color_gray_minimalist,
  ColorStyle.PurpleHaze to R.string.settings_color_purple_haze,
)

/**
 * themeModeLabels must cover every ThemeMode for the same reason.
 */
private val themeModeLabels = mapOf(
  ThemeMode.System to R.string.settings_theme_system,
  ThemeMode.Light to R.string.settings_theme_light,
  ThemeMode.Dark to R.string.settings_theme_dark,
)

/**
 * TopAppBar needs the experimental opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsPage(title: Int, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
  // Back is a text button with the onboarding back string, not an icon.
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(title)) },
        navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) } },
      )
    },
  ) { padding ->
    Column(Modifier.padding(padding).verticalScroll(rememberScrollState()), content = content)
  }
}

@Composable
private fun SwitchRow(text: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
  // The whole row toggles, and onChange receives the new value (!checked). The Switch has no
  // handler, so a tap on it is handled by the row.
  Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
    Text(stringResource(text), Modifier.weight(1F))
    Switch(checked, onCheckedChange = null)
  }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> Choices(choices: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
  // FlowRow wraps chips onto further lines when they do not fit the width.
  FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // A chip is selected only when its value equals selected, so a value outside the list leaves
    // every chip unselected.
    choices.forEach { (value, label) ->
      FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(label) })
    }
  }
}

/**
 * An amount of seconds: its title and text, - and + by a second within the presets' range (each
 * disabled at its end), and the presets to choose from.
 */
@Composable
private fun AmountSection(title: Int, text: Int, seconds: Int, presets: List<Int>, onChange: (Int) -> Unit) {
  // Built from the first and last preset, so presets must be non-empty (first() throws otherwise)
  // and ascending.
  val range = presets.first()..presets.last()
  Column(Modifier.padding(16.dp)) {
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
    Text(stringResource(text), style = MaterialTheme.typography.bodyMedium)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
      // Adds the section title to the label, so the two sections' − buttons are told apart by a
      // screen reader.
      val decrease = stringResource(R.string.settings_decrease) + " " + stringResource(title)
      // Disabled at the range's start. With seek time 10 it is off; at 11 a tap sends 10.
      OutlinedButton(onClick = { onChange(seconds - 1) }, Modifier.semantics { contentDescription = decrease }, enabled = seconds > range.first) { Text("−") }
      Text(formatCount(seconds), style = MaterialTheme.typography.headlineSmall)
      val increase = stringResource(R.string.settings_increase) + " " + stringResource(title)
      // Disabled at the range's end. With auto rewind 20 it is off; at 19 a tap sends 20.
      OutlinedButton(onClick = { onChange(seconds + 1) }, Modifier.semantics { contentDescription = increase }, enabled = seconds < range.last) { Text("+") }
    }
    // The presets as chips that send their value directly. A value reached with − or +, such as
    // 12, selects no chip.
    Choices(presets.map { it to formatCount(it) }, seconds, onChange)
  }
}

/**
 * Zero has its own text; any other count goes through the plural of seconds.
 */
@Composable
private fun formatCount(count: Int): String =
  if (count == 0) stringResource(R.string.settings_seconds_zero) else pluralStringResource(R.plurals.settings_seconds, count, count)
