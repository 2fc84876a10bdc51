package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base class for an observable value.
 *
 * @param initialValue Initial value of the observable value.
 * @param T of [initialValue]
 */
abstract class ObservableValue<T> constructor(initialValue: T) : ReadWriteProperty<Any?, T> {

  private var value = initialValue

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // Captured before the write so both hooks see the previous value.
    val oldValue = this.value
    // A false result leaves the stored value unchanged and skips afterChange entirely.
    if (!beforeChange(property, oldValue, value)) {
      return
    }
    this.value = value
    afterChange(property, oldValue, value)
  }

  /**
   * Called before the change of the observable value has been committed.
   *
   * @param property A metadata for the property being set.
   * @param oldValue The old value of the observable value
   * @param newValue The new value of the observable value
   * @return Return false to reject the new value, return true to accept it
   */
  open fun beforeChange(
    property: KProperty<*>,
    oldValue: T,
    newValue: T
  ): Boolean = run { true }

  /**
   * Called after the change has been committed.
   *
   * @param property A metadata for the property being set.
   * @param oldValue The old value of the observable value
   * @param newValue The new value of the observable value
   */
  open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = Unit

  /**
   * The prefix is fixed, so subclasses print the same label; only the stored value varies.
   */
  override fun toString(): String = "ObservableProperty(value=$value)"
}
