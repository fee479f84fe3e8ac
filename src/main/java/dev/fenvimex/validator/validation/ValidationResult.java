/*
 * Holds an error bag, the resulting value and a changed flag, with Lombok-generated accessors and
 * constructors.
 */
package dev.fenvimex.validator.validation;

import dev.fenvimex.validator.error.ErrorBag;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ValidationResult {
    private ErrorBag errorBag;
    private Object value;
    private boolean changed;
}
