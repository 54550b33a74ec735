package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SupporterStatusTest {

  @Test
  fun subscribedMonthsGiveTheirTierAndOutrankTipping() {
    val tiers = listOf(0, 3, 7, 12).map { tierOf("""{"subscribedMonths":$it,"tipped":true}""") }
    assertEquals(listOf(SupporterTier.FirstCup, SupporterTier.ThreeMonths, SupporterTier.SixMonths, SupporterTier.OneYear), tiers)
  }

  @Test
  fun withoutMonthsATipGivesTheTipJarAndNothingGivesNoTier() {
    assertEquals(SupporterTier.TipJar, tierOf("""{"tipped":true,"supporterSince":1,"unknown":2}"""))
    assertNull(tierOf("{}"))
  }

  private fun tierOf(report: String) = SupporterStatusSource.decode(report).tier()
}
