/*
 * Declares an empty type that serves as the parameter object for parse.
 */
package com.quavivex.idt.imports.idl.parser;

public interface IIdlParserParams {
}
