/*
 * Holds one mint per parameter class and hands it out by exact class. init checks each entry by
 * reading, through reflection, the type argument the mint's class gives Mint, and must run before
 * getMintFor or replaceMintFor can find anything.
 */
package org.garvora.mint;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MintFactory {
    private final Map<Class<?>, Mint<?>> mintMap = new HashMap<>();

    public void init(Map<Class<? extends IriMintParameters>, Mint<? extends IriMintParameters>> mintMap) {
        mintMap.forEach((key, mint) -> {
            Class<?> extractedType = extractParameterType(mint);

            if (extractedType == null) {
                throw new IllegalArgumentException(
                        "Cannot determine parameter type for mint class: " + mint.getClass().getName());
            }

            // The match must be exact: a mint declared as Mint<A> is rejected under a key that is
            // a subclass of A.
            if (!key.equals(extractedType)) {
                throw new IllegalArgumentException(
                        "Mismatch: map key " + key.getName() +
                                " does not match parameter type " + extractedType.getName() +
                                " in mint implementation " + mint.getClass().getName());
            }
        });

        // This line is reached only after every entry has passed, so a rejected map adds nothing;
        // keys already present are overwritten.
        this.mintMap.putAll(mintMap);
    }

    public <T extends IriMintParameters, M extends Mint<T>> M getMintFor(Class<T> paramsClass) {
        Mint<?> mint = mintMap.get(paramsClass);
        if (mint == null) {
            return null;
        }
        return (M) mint;
    }

    public <T extends IriMintParameters> void replaceMintFor(Class<T> paramClass, Mint<? extends T> mintOverrideInstance) {
        Mint<?> defaultMintInstance = mintMap.get(paramClass);
        if (defaultMintInstance != null) {
            // Only a registered entry is replaced, and only by an instance of its class or a
            // subclass. After a swap, later overrides are checked against the new mint's class.
            if (!defaultMintInstance.getClass().isAssignableFrom(mintOverrideInstance.getClass())) {
                throw new IllegalArgumentException(
                        String.format("Mint replacement failed: %s is not a subclass of %s. Cannot replace mint for %s with %s",
                                mintOverrideInstance.getClass().getName(),
                                defaultMintInstance.getClass().getName(),
                                paramClass.getName(),
                                mintOverrideInstance.getClass().getName())
                );
            }
            mintMap.put(paramClass, mintOverrideInstance);
        }
    }

    /**
     * Extracts the parameter type from Mint<T> using generic type introspection
     */
    private Class<?> extractParameterType(Mint<?> mint) {
        // getGenericInterfaces lists only the interfaces the class declares itself, so a mint that
        // reaches Mint through a superclass or a subinterface yields null.
        Type genericInterface = Arrays.stream(mint.getClass().getGenericInterfaces())
            .filter(type -> type instanceof ParameterizedType 
                    && ((ParameterizedType) type).getRawType() == Mint.class)
            .findFirst()
            .orElse(null);

        if (genericInterface instanceof ParameterizedType parameterizedType) {
            Type[] typeArguments = parameterizedType.getActualTypeArguments();
            Type actualType = typeArguments.length > 0 ? typeArguments[0] : null;

            // A type variable, wildcard or parameterized argument isn't a Class, so it also yields
            // null and init rejects the mint.
            return actualType instanceof Class ? (Class<?>) actualType : null;
        }

        return null;
    }
}
