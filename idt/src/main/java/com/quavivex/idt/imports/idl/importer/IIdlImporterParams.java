/*
 * Empty marker type for the parameters an importer receives from the driver.
 */
package com.quavivex.idt.imports.idl.importer;

public interface IIdlImporterParams {}
