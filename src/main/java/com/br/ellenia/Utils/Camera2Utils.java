package com.br.ellenia.Utils;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Camera2Utils {

    public static int compare(int left, int right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    // Verifica se a proporção largura/altura é larga (próxima de 16:9)
    public static boolean isWide(Size size) {
        double wide = (double) size.getWidth() / size.getHeight();

        return wide > 1.68 && wide < 1.87;
    }

    public static Size findBestSize(Size[] choices, long maxPicturePixels) {
        List<Size> sizes = new ArrayList<>();

        List<Size> choicesList = Arrays.asList(choices);
        // Ordenando tamanhos
        List<Size> sortedSizes = new ArrayList<>(choicesList);
        Collections.sort(sortedSizes, new Comparator<Size>() {
            @Override
            public int compare(final Size lhs,
                               final Size rhs) {
                // Sizes are compared by pixel area in int. The int fits for real camera sizes, but
                // the area check below casts to long.
                return rhs.getWidth() * rhs.getHeight() - lhs.getWidth() * lhs.getHeight();
            }
        });

        // Escolha o melhor tamanho da câmera
        for (Size size : sortedSizes) {
            // Only near-16:9 sizes are considered; for example, 1920x1080 gives 1.777, which is
            // inside the open range 1.68 to 1.87.
            if (!isWide(size)) continue;

            // Because the list is sorted by descending area, this returns the largest wide size
            // under the limit.
            if ((((long)size.getWidth() * size.getHeight())) <= maxPicturePixels) {
                return size;
            }
            sizes.add(size);
        }

        // When a wide size exceeds the limit, the loop returns the first wide size that fits if
        // one exists, or otherwise the smallest wide size. With no wide sizes at all, the smallest
        // size overall is used.
        if (sizes.size() > 0) {
            Size tamanhoImagem = sizes.get(sizes.size() - 1);
            return tamanhoImagem;
        }

        return sortedSizes.get(sortedSizes.size() - 1);
    }

}
