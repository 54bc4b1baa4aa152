/*
 * Supplies a CommandLineArguments annotation value at run time; INSTANCE is one shared literal,
 * and the serial version is fixed because AnnotationLiteral is serializable.
 */
package io.quarkus.runtime.annotations;

import jakarta.enterprise.util.AnnotationLiteral;

public final class CommandLineArguments_ArcAnnotationLiteral extends AnnotationLiteral<CommandLineArguments>
        implements CommandLineArguments {

    public static final CommandLineArguments_ArcAnnotationLiteral INSTANCE = new CommandLineArguments_ArcAnnotationLiteral();

    private static final long serialVersionUID = 1L;

    public CommandLineArguments_ArcAnnotationLiteral() {
    }

}
