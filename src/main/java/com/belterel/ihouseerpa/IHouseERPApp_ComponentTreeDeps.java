/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.belterel.ihouseerpa;

public final class IHouseERPApp_ComponentTreeDeps {
}
