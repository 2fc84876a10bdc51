/*
 * Describes the navigation action to the scanner fragment, carrying a required scanner mode and an
 * optional promotion. The arguments property packs both into a fresh Bundle under "scannerMode"
 * and "promotion". Equals and hashCode compare and combine the two fields in that order.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable

import com.va.lottery.R
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment

import androidx.navigation.NavDirections

import java.io.Serializable

public class PriroNiaDirections(
  scannerMode: PriroNiaFragment.ScannerMode,
  promotion: Promotion?,
) : NavDirections {
  public val scannerMode: PriroNiaFragment.ScannerMode

  public val promotion: Promotion?

  init {
    this.scannerMode = scannerMode
    this.promotion = promotion
  }

  override public val actionId: Int get() {
    var result = R.id.global_navigate_action_to_ticket_scanner_fragment
    return result
  }

  override public operator fun equals(other: Any?): Boolean {
    if (this === other) {
      var result = true
      return result
    }
    if (other !is PriroNiaDirections) {
      var result = false
      return result
    }
    if (this.scannerMode !=
        other.scannerMode
    ) {
      var result = false
      return result
    }
    if (this.promotion !=
        other.promotion
    ) {
      var result = false
      return result
    }
    return true
  }

  override public val arguments: Bundle get() {
    var result = Bundle()
    // The branch is chosen from the declared ScannerMode class, not from the instance, so every
    // call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(PriroNiaFragment.ScannerMode::class.java)) {
      result.putParcelable("scannerMode", this.scannerMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PriroNiaFragment.ScannerMode::class.java)) {
      result.putSerializable("scannerMode", this.scannerMode as Serializable)
    } else {
      throw UnsupportedOperationException("${PriroNiaFragment.ScannerMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike scannerMode, a Promotion type that is neither Parcelable nor Serializable throws
    // nothing; the key is simply left out. A null promotion is cast to a nullable type, so it is
    // stored as a null value.
    if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.putParcelable("promotion", this.promotion as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.putSerializable("promotion", this.promotion as Serializable?)
    }
    return result
  }

  override public fun hashCode(): Int {
    var result = this.scannerMode.hashCode()
    // A missing promotion counts as 0, so with a scanner mode hash of 5 the result is 31 * 5 + 0 =
    // 155.
    result = 31 * result + (promotion?.hashCode() ?: 0)
    return result
  }

  override public fun toString(): String {
    var result = "GlobalNavigateActionToPriroNiaFragment(scannerMode=${this.scannerMode}, promotion=${this.promotion})"
    return result
  }
}
