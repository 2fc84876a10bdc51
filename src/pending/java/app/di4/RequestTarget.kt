/*
 * Keeps one delegate: either the target given with a request id, where the id is discarded, or a
 * host.
 */
package app.di4

import java.util.UUID

public class RequestTarget : l4.c_2 {
  public val delegate: Any

  public constructor(requestId: UUID, target: n4.d_2<*>) {
    this.delegate = target
  }

  public constructor(host: Host) {
    this.delegate = host
  }
}
