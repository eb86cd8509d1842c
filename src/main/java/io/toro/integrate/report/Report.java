/*
 * Immutable report value identified only by its id.
 */
package io.toro.integrate.report;

public record Report(String id) {
}
