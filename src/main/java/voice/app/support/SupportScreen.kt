/*
 * Builds the support screen in Compose: a top bar whose back icon calls onBack, then a padded
 * column with a tier card followed by one price row per store entry. The tier and the currency
 * format are read once on entering composition and passed down; TierCard maps the tier to a string
 * resource through the label property, and PriceRow turns each amount in cents into a currency
 * string.
 */
package voice.app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.drareto.audiobook.R
import unnamed.PriceEntry
import unnamed.StoreBilling
import unnamed.SupporterStatusSource
import unnamed.SupporterTier
import java.text.NumberFormat

/**
 * The support screen: the user's supporter tier and the store's prices, one row each.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(onBack: () -> Unit) {
  // Remembered without keys, so a later tier change shows only once the screen leaves and reenters
  // composition.
  val tier = remember { SupporterStatusSource.tier() }
  // The default locale's currency format, created once instead of on every recomposition.
  val format = remember { NumberFormat.getCurrencyInstance() }
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(stringResource(R.string.support_title)) },
        navigationIcon = {
          IconButton(onClick = onBack) {
            // The close string serves as the back button's accessibility label.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
          }
        },
      )
    },
  ) { padding ->
    Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      TierCard(tier)
      // Rows follow the list's order; an empty list leaves only the tier card.
      StoreBilling.prices.forEach { PriceRow(it, format) }
    }
  }
}

@Composable
private fun TierCard(tier: SupporterTier?) {
  Card(Modifier.fillMaxWidth()) {
    // A null tier, meaning no support yet, falls back to the none string.
    Text(
      stringResource(tier?.label ?: R.string.support_tier_none),
      Modifier.padding(16.dp),
      style = MaterialTheme.typography.titleMedium,
    )
  }
}

/**
 * A when used as an expression must cover every case, so a new tier fails to compile until it gets
 * a branch here.
 */
private val SupporterTier.label: Int
  get() = when (this) {
    SupporterTier.FirstCup -> R.string.support_tier_first_cup
    SupporterTier.ThreeMonths -> R.string.support_tier_three_months
    SupporterTier.SixMonths -> R.string.support_tier_six_months
    SupporterTier.OneYear -> R.string.support_tier_one_year
    SupporterTier.TipJar -> R.string.support_tier_tip_jar
  }

/**
 * Icon box, caption and "label · price", the amount in cents formatted as currency.
 */
@Composable
private fun PriceRow(entry: PriceEntry, format: NumberFormat) {
  Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
    Box(
      Modifier.size(44.dp).background(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.shapes.medium),
      contentAlignment = Alignment.Center,
    ) {
      // Decorative, so the null description keeps screen readers from announcing it.
      Icon(Icons.Filled.Favorite, contentDescription = null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
    }
    Spacer(Modifier.width(16.dp))
    // Weight gives the text column all the width left after the icon box and spacer.
    Column(Modifier.weight(1F)) {
      Text(stringResource(R.string.support_price_caption), style = MaterialTheme.typography.labelMedium)
      // Dividing by 100.0 keeps the cents: 499 becomes 4.99, shown as "label · $4.99" under a US
      // locale.
      Text(
        entry.label + " \u00b7 " + format.format(entry.amountCents / 100.0),
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
      )
    }
  }
}
